/*
 * A landscape video-player control overlay that inflates its own layout, turns taps on speed,
 * definition, fullscreen, replay and next controls into player calls or listener callbacks, and
 * mirrors an attached IxrotorPlayer's state. Assigning `player` moves one shared
 * PlayerEventListener from the old player to the new one. Its position reports drive the seek bar
 * and elapsed-time text, its state changes toggle the play icon, completion bar and panels through
 * ControllerLayoutManager, and its track results set the definition label. Seek-bar progress and
 * milliseconds are converted through durationMillis, which stays 0 until the player reports a
 * prepared state.
 */
package com.cyvarix.taoliapp.feat.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getBooleanTagOr
import com.cyvarix.taoliapp.fx.common.util.isLandscape
import com.ixrotor.library.mvvm.ktx.setInvisible


/**
 * Every child view is fetched lazily with requireViewById, which throws if the id is missing, so
 * no view property may be touched before init inflates the layout into this frame. Default values
 * on the overridden properties do not run their setters, so init assigns them again to push the
 * values into the views.
 */
class LandscapePlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerControllerView {

    /**
     * Receives millisecond positions, not raw seek-bar steps; addProgressListener keeps each
     * listener at most once.
     */
    private val progressListeners = mutableListOf<OnSeekBarChangedListener>()

    private val rightBarLazy = lazy { requireViewById<ViewGroup>(R.id.rightBar) }
    private val seekBarLazy = lazy { requireViewById<AppCompatSeekBar>(R.id.seekBar) }
    private val tvDurationLazy = lazy { requireViewById<TextView>(R.id.tvDuration) }
    private val tvDefinitionLazy = lazy { requireViewById<TextView>(R.id.tv_definition) }
    private val tvSpeedLazy = lazy { requireViewById<TextView>(R.id.tv_speed) }
    private val completeMaskLazy = lazy { requireViewById<View>(R.id.v_complete_mask) }
    private val ivFullscreenMenuLazy = lazy { requireViewById<View>(R.id.ivFullscreenMenu) }
    private val bottomBarLazy = lazy { requireViewById<LinearLayout>(R.id.bottomBar) }

    /**
     * Cycling follows the enum's declaration order.
     */
    private val multipliersLazy = lazy { IxrotorPlayerMultiplier.values() }
    /**
     * Caption cycle order: 1, then 2, then 0, then back to 1.
     */
    private val captionsLazy =
        lazy { arrayListOf(1, 2, 0) }
    /**
     * Definition cycle order is ascending and wraps from 1080 back to 480.
     */
    private val definitionsLazy =
        lazy { arrayListOf(480, 720, 1080) }

    private val seekBarListenerLazy = lazy { SeekChangeListener() }
    private val tvProgressDurationLazy = lazy { requireViewById<TextView>(R.id.tvProgressDuration) }
    private val playPauseViewLazy = lazy { requireViewById<ImageView>(R.id.iv_play_or_pause) }
    private val completionBarLazy = lazy {
        requireViewById<LinearLayout>(R.id.completionBar)
    }
    private val horizontalReplayMenuLazy = lazy {
        requireViewById<View>(R.id.horizontalReplayMenu)
    }
    private val horizontalNextMenuLazy = lazy {
        requireViewById<View>(R.id.horizontalNextMenu)
    }
    private val verticalReplayMenuLazy = lazy {
        requireViewById<View>(R.id.verticalReplayBtn)
    }
    private val verticalNextMenuLazy = lazy {
        requireViewById<View>(R.id.verticalNextBtn)
    }
    private val horizontalCompletionSpaceLazy = lazy {
        requireViewById<View>(R.id.horizontalReplaySpaceNext)
    }
    private val verticalCompletionSpaceLazy = lazy {
        requireViewById<View>(R.id.verticalReplaySpaceNext)
    }
    private val horizontalChildCompletionBarLazy = lazy {
        requireViewById<LinearLayout>(R.id.horizontalChildCompletionBar)
    }
    private val verticalChildCompletionBarLazy = lazy {
        requireViewById<LinearLayout>(R.id.verticalChildCompletionBar)
    }

    private val layoutManagerLazy = lazy { ControllerLayoutManager(this) }
    private val layoutSpeedLazy = lazy { requireViewById<ViewGroup>(R.id.layout_speed) }
    private val layoutDefinitionLazy = lazy { requireViewById<ViewGroup>(R.id.layout_definition) }

    /**
     * One listener serves all clickable controls and chooses the action by which view was tapped,
     * using the `when` equality match.
     */
    private val mergedClickListenerLazy = lazy {
        View.OnClickListener { view ->
            when (view) {
                layoutSpeed -> {
                    cycleMultiplier()
                }

                fullscreenMenu -> {
                    // Requests the opposite of the current orientation, so a tap in landscape
                    // reports false.
                    val fullscreen = isLandscape().not()
                    onFullscreenListener?.onChange(fullscreen)
                }

                tvDefinition, layoutDefinition -> {
                    cycleDefinition()
                }

                verticalReplayMenu, horizontalReplayMenu -> {
                    replayVideo()
                }

                verticalNextMenu, horizontalNextMenu -> {
                    onNextListener?.onNext()
                }
            }
        }
    }

    /**
     * A single instance is registered for all three player callbacks so that unbindPlayer can
     * remove exactly the same object.
     */
    private val mergedPlayerListenerLazy = lazy { PlayerEventListener() }

    /**
     * Total length in milliseconds; it is 0 until a prepared state triggers updateTotalDuration.
     */
    private var durationMillis = 0L
    private var liked: Boolean = false
    private var collected: Boolean = false
    /**
     * The last state seen from the player. onStateChanged writes it only after handlePlayerState,
     * so during handling it still holds the previous state.
     */
    private var playerState: Int = 0

    /**
     * Exposes the bottom bar so the showProgressBar setter can hide the whole strip.
     */
    val progressBar: LinearLayout by bottomBarLazy

    private val multipliers by multipliersLazy
    private val captions by captionsLazy
    private val definitions by definitionsLazy

    // Next entries wrap around to the first one after the last
    private val nextCaption: Int
        get() {
            // Example: captionType 0 sits at index 2, so index 3 reaches the size and wraps to
            // captions[0], which is 1.
            val index = captions.indexOf(captionType) + 1
            return captions[if (index >= captions.size) 0 else index]
        }

    private val nextDefinition: Int
        get() {
            // A definition not in the list gives indexOf -1 and therefore index 0, so for example
            // 360 moves to 480.
            val index = definitions.indexOf(definition) + 1
            return definitions[if (index >= definitions.size) 0 else index]
        }

    private val nextMultiplier: IxrotorPlayerMultiplier
        get() {
            val index = multipliers.indexOf(multiplier) + 1
            return multipliers[if (index >= multipliers.size) 0 else index]
        }

    private val tvProgressDuration by tvProgressDurationLazy
    private val seekBarListener by seekBarListenerLazy
    private val mergedPlayerListener by mergedPlayerListenerLazy
    private val mergedClickListener by mergedClickListenerLazy
    private val layoutManager by layoutManagerLazy
    private val tvSpeed by tvSpeedLazy
    private val tvDefinition by tvDefinitionLazy
    private val seekBar by seekBarLazy
    private val layoutSpeed by layoutSpeedLazy
    private val layoutDefinition by layoutDefinitionLazy
    private val tvDuration by tvDurationLazy
    val mIvPlayOrPause: ImageView by playPauseViewLazy
    val vCompleteMask: View by completeMaskLazy
    private val completionBar by completionBarLazy
    private val horizontalReplayMenu by horizontalReplayMenuLazy
    private val horizontalNextMenu by horizontalNextMenuLazy
    private val verticalReplayMenu by verticalReplayMenuLazy
    private val verticalNextMenu by verticalNextMenuLazy
    private val horizontalCompletionSpace by horizontalCompletionSpaceLazy
    private val verticalCompletionSpace by verticalCompletionSpaceLazy
    private val horizontalChildCompletionBar by horizontalChildCompletionBarLazy
    private val verticalChildCompletionBar by verticalChildCompletionBarLazy
    private val fullscreenMenu by ivFullscreenMenuLazy
    private val rightBar by rightBarLazy

    /**
     * Raw seek-bar steps, not milliseconds.
     */
    val seekBarProgress: Int
        get() = seekBar.progress

    /**
     * Converts the current thumb position to milliseconds and formats it like the duration labels.
     */
    val currentDurationFormatMMSS: String
        get() = formatDuration(progressToMillis(seekBar.progress))

    override var onShareListener: OnShareListener? = null

    override var onLikeListener: OnLikeListener? = null

    override var onCollectListener: OnCollectListener? = null

    override var onFullscreenListener: OnFullscreenListener? = null

    override var onReplayListener: OnReplayListener? = null

    override var onNextListener: OnNextListener? = null

    /**
     * The listener is also handed to the layout manager, so both panel changes and this view's own
     * visibility changes reach it.
     */
    override var onVisibilityChangeListener: OnVisibilityListener? = null
        set(value) {
            field = value
            layoutManager.bindVisibilityListener(value)
        }

    override var onCaptionTypeChangeListener: OnCaptionTypeChangeListener? = null

    override var onSpeedChangeListener: OnSpeedChangeListener? = null

    override var onDefinitionChangeListener: OnDefinitionChangeListener? = null

    override var captionType: Int = 1
        set(value) {
            field = value
            updateCaptionIcon(value)
        }

    override var shareCount: Int = 0

    override var likeCount: Int = 0

    override var collectCount: Int = 0

    override var multiplier: IxrotorPlayerMultiplier = IxrotorPlayerMultiplier.MULTIPLIER_1
        set(value) {
            field = value
            updateSpeedText(value)
        }

    override var definition: Int = 480
        set(value) {
            field = value
            updateDefinitionText(value)
        }

    /**
     * 0 selects the horizontal completion buttons and any other value selects the vertical ones.
     * showNextButton and showReplayButton only touch the bar for the current orientation, so set
     * this first.
     */
    override var completionBarOrientation = 0
        set(value) {
            field = value
            if (completionBarOrientation == 0) {
                horizontalChildCompletionBar.visibility = View.VISIBLE
                verticalChildCompletionBar.visibility = View.GONE
            } else {
                horizontalChildCompletionBar.visibility = View.GONE
                verticalChildCompletionBar.visibility = View.VISIBLE
            }
        }

    /**
     * The old player is unbound before the new one is bound, and the field is written last.
     * Assigning the same player again unbinds and then rebinds it.
     */
    override var player: IxrotorPlayer? = null
        set(value) {
            field?.let { unbindPlayer(it) }
            value?.let { bindPlayer(it) }
            field = value
        }

    override var showCaptionButton: Boolean = true

    override var showDefinitionButton: Boolean = true
        set(value) {
            field = value
            layoutDefinition.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var showFullscreenButton: Boolean = true
        set(value) {
            field = value
            fullscreenMenu.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var showMultiplierButton: Boolean = true
        set(value) {
            field = value
            layoutSpeed.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * After the button changes, the spacer is recomputed because it shows only when both
     * completion buttons are visible.
     */
    override var showNextButton: Boolean = true
        set(value) {
            field = value
            if (completionBarOrientation == 0) {
                horizontalNextMenu.visibility = if (value) View.VISIBLE else View.GONE
            } else {
                verticalNextMenu.visibility = if (value) View.VISIBLE else View.GONE
            }
            updateCompletionSpaceVisibility()
        }

    override var showProgressBar: Boolean = true
        set(value) {
            field = value
            progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }

    override var showReplayButton: Boolean = true
        set(value) {
            field = value
            if (completionBarOrientation == 0) {
                horizontalReplayMenu.visibility = if (value) View.VISIBLE else View.GONE
            } else {
                verticalReplayMenu.visibility = if (value) View.VISIBLE else View.GONE
            }
            updateCompletionSpaceVisibility()
        }

    override var showRightToolbar: Boolean = true
        set(value) {
            field = value
            rightBar.isVisible = value
        }

    override fun isLiked(): Boolean {
        return liked
    }

    override fun isCollected(): Boolean {
        return collected
    }

    override fun setCollected(collected: Boolean) {
        this.collected = collected
    }

    override fun setLiked(liked: Boolean) {
        this.liked = liked
    }

    /**
     * Duplicates are ignored, so a listener is never called twice for one event.
     */
    override fun addProgressListener(listener: OnSeekBarChangedListener) {
        if (progressListeners.contains(listener)) {
            return
        }
        progressListeners.add(listener)
    }

    override fun removeProgressListener(listener: OnSeekBarChangedListener) {
        progressListeners.remove(listener)
    }

    /**
     * Only forwards to ControllerLayoutManager, which decides how the tagged panel is shown.
     */
    override fun updateBarVisibility(tag: String, animation: Boolean, immediately: Boolean, force: Boolean) {
        layoutManager.updatePanel(tag, animation, immediately, force)
    }

    /**
     * The layout manager is started and stopped with window attachment, so its behaviour only runs
     * while this view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutManager.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager.onDetached()
    }

    /**
     * Reports the visibility of whichever view changed, which may be an ancestor rather than this
     * view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onVisibilityChangeListener?.onVisibilityChange(visibility)
    }

    init {
        // Reading the current value and writing it back after inflation makes the setter fill
        // tvSpeed, which does not exist before inflate.
        val multiplier = multiplier
        LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.player_ixrotor_controller_view_landscape,
            /* root = */ this
        )
        captionType = 1
        this.multiplier = multiplier
        definition = 480

        bindClickListeners()
    }

    /**
     * Does nothing without a player. The replay listener is told before the player seeks to 0 and
     * restarts.
     */
    fun replayVideo() {
        val player = player ?: return
        onReplayListener?.onReplay()

        player.seekToAccurate(0)
        player.start()
    }

    /**
     * Only reports the next type. captionType itself changes only when a caller assigns it.
     */
    fun switchCaptionType() {
        val newCaptionType = nextCaption
        onCaptionTypeChangeListener?.onChange(newCaptionType)
    }

    fun updateCaptionIcon(type: Int) {
        val (text, icon) = when (type) {
            1 -> {
                R.string.player_caption_all to null
            }

            2 -> {
                R.string.player_caption_chinese to null
            }

            else -> {
                null to R.drawable.player_ixrotor_ic_hide
            }
        }
    }

    /**
     * If no player is attached, applyMultiplier returns early, so the label keeps its old speed.
     */
    fun cycleMultiplier() {
        applyMultiplier(value = nextMultiplier)
    }

    fun updateSpeedText(multiplier: IxrotorPlayerMultiplier) {
        // Shows the multiplier's value with an X suffix.
        tvSpeed.text = "${multiplier.value}X"
    }

    /**
     * When the player's state counts as none, only the track is selected, and the label follows
     * later through onChangedSuccess. Otherwise applyDefinition also updates the label and
     * notifies at once.
     */
    fun cycleDefinition() {
        val newDefinition = nextDefinition
        if (player.isStateNone()) {
            selectDefinitionTrack(newDefinition)
        } else {
            applyDefinition(newDefinition)
        }
    }

    fun updateDefinitionText(definition: Int) {
        tvDefinition.text = IxrotorPlayerDefinition.toLabel(definition)
    }

    private fun formatDuration(duration: Long): String {
        return formatMillis(duration)
    }

    /**
     * Scales a position to seek-bar steps and truncates. With durationMillis 200000 and a max of
     * 1000, 50000 ms gives 250. While durationMillis is 0 the division yields NaN or infinity,
     * which toInt turns into 0 or Int.MAX_VALUE.
     */
    private fun millisToProgress(millis: Long): Int {
        return (millis.toDouble() / durationMillis * seekBar.max).toInt()
    }

    /**
     * Inverse of millisToProgress. Step 250 of 1000 over 200000 ms gives 50000 ms, and a duration
     * of 0 always gives 0.
     */
    private fun progressToMillis(progress: Int): Long {
        return (progress.toDouble() / seekBar.max * durationMillis).toLong()
    }

    /**
     * Setting progress from code fires onProgressChanged with fromUser false, so progress
     * listeners hear about position updates but no seek is issued.
     */
    private fun updateProgress(millis: Long) {
        val progress = millisToProgress(millis)
        seekBar.progress = progress
        updateProgressDuration(millis)
    }

    /**
     * Shows elapsed time, even though the parameter is named total.
     */
    private fun updateProgressDuration(total: Long) {
        tvProgressDuration.text = formatDuration(total)
    }

    /**
     * Only CurrentPosition reports are used, and their extra value is taken as milliseconds; all
     * other info codes are ignored.
     */
    private fun handleInfo(info: InfoBean) {
        when (info.code) {
            InfoCode.CurrentPosition -> {
                "播放进度: 当前进度=${info.extraValue}, 视频时长=${durationMillis}".logController()
                updateProgress(info.extraValue)
            }

            else -> {}
        }
    }

    /**
     * The UI state is updated first. A prepared state loads the duration and the player's
     * definition, and a completed state forces the elapsed text to the full length even if the
     * last position report fell short.
     */
    private fun handlePlayerState(newState: Int) {
        updatePlayerState(newState)
        if (PlayerState.isPrepared(newState)) {
            updateTotalDuration()
            definition = player.definitionOrDefault()
        }
        if (PlayerState.isCompleted(newState)) {
            updateProgressDuration(durationMillis)
        }
    }

    /**
     * True only when the thumb sits exactly on the last step.
     */
    private fun isSeekAtEnd(): Boolean {
        return seekBar.progress == seekBar.max
    }

    /**
     * Completion is judged from the previous and new states, whether completion buttons are
     * already visible for the current orientation, and whether the thumb is at the end.
     */
    private fun updatePlayerState(newPlayerState: Int) {
        val playerIsCompleted = isPlayCompleted(
            player = player,
            playerState = playerState,
            newPlayerState = newPlayerState,
            isPlayerViewCompleted = if (completionBarOrientation == 0) {
                horizontalReplayMenu.isVisible || horizontalNextMenu.isVisible
            } else {
                verticalReplayMenu.isVisible || verticalNextMenu.isVisible
            },
            isSeekAtEnd = isSeekAtEnd()
        )

        // True when the new state counts as started, and it sets the play/pause icon.
        val isVisible = PlayerState.isStarted(newPlayerState)
        // 依据播放状态更新播放图标
        mIvPlayOrPause.updatePlayIcon(isVisible)

        // When playback is complete, the play icon is hidden, the seek bar is disabled and the
        // completion bar is shown.
        if (playerIsCompleted) {
            mIvPlayOrPause.setInvisible()
        }
        seekBar.isEnabled = playerIsCompleted.not()
        completionBar.isVisible = playerIsCompleted

        // The panel tag is "player" unless the play icon's boolean tag is set or playback is
        // complete, in which case it is "biz". The panel is shown only when not started and not
        // complete, so a paused player with a set tag shows the "biz" panel.
        layoutManager.updatePanel(
            tag = "player".takeIf {
                !mIvPlayOrPause.getBooleanTagOr(false) && !playerIsCompleted
            } ?: "biz",
            show = isVisible.not() && playerIsCompleted.not(),
            animate = true
        )
        // Clearing the tag means the flag affects only this one state change.
        mIvPlayOrPause.tag = null
    }

    /**
     * Without a player neither durationMillis nor the label changes.
     */
    private fun updateTotalDuration() {
        "视频时长：${player?.duration}".logController()
        player?.let {
            durationMillis = it.duration
            tvDuration.text = formatDuration(durationMillis)
        }
    }

    private fun bindPlayer(player: IxrotorPlayer?) {
        if (player != null) {
            player.addOnInfoListener(mergedPlayerListener)
            player.addOnStateChangedListener(mergedPlayerListener)
            player.addOnTrackChangedListener(mergedPlayerListener)
        }
    }

    private fun unbindPlayer(player: IxrotorPlayer?) {
        if (player != null) {
            player.removeOnInfoListener(mergedPlayerListener)
            player.removeOnStateChangedListener(mergedPlayerListener)
            player.removeOnTrackChangedListener(mergedPlayerListener)
        }
    }

    /**
     * Only the listed views get the shared click handler.
     */
    private fun bindClickListeners() {
        fullscreenMenu.setOnClickListener(mergedClickListener)
        horizontalReplayMenu.setOnClickListener(mergedClickListener)
        verticalReplayMenu.setOnClickListener(mergedClickListener)
        horizontalNextMenu.setOnClickListener(mergedClickListener)
        verticalNextMenu.setOnClickListener(mergedClickListener)

        seekBar.setOnSeekBarChangeListener(seekBarListener)

        layoutSpeed.setOnClickListener(mergedClickListener)
        layoutDefinition.setOnClickListener(mergedClickListener)
        // Passes the last recorded state to the player's applyPlayerState and then reports the
        // click to Sensors Data tracking.
        mIvPlayOrPause.setOnClickListener { view: View ->
            player?.applyPlayerState(playerState)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The spacer separates the two buttons, so it appears only when both are visible in the active
     * orientation.
     */
    private fun updateCompletionSpaceVisibility() {
        if (completionBarOrientation == 0) {
            horizontalCompletionSpace.isVisible =
                horizontalReplayMenu.isVisible && horizontalNextMenu.isVisible
        } else {
            verticalCompletionSpace.isVisible =
                verticalReplayMenu.isVisible && verticalNextMenu.isVisible
        }
    }

    fun postUiTask(delayAutoHide: Boolean) {
        MainThreadUtils.runOnMainThread {
        }
    }

    /**
     * Integer division drops partial seconds. 3725000 ms gives "01:02:05", and 65000 ms gives
     * "01:05" because the hours field appears only when non-zero.
     */
    @SuppressLint("DefaultLocale")
    fun formatMillis(millis: Long): String {
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else {
            String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    /**
     * Picks the first track whose definition matches. With no player, no media info or no match it
     * does nothing; otherwise it selects the track, updates the label and notifies the listener.
     */
    fun applyDefinition(definition: Int) {
        val player = player ?: return
        val infos = player.mediaInfo?.trackInfos ?: return
        val index = infos.indexOfFirst {
            IxrotorPlayerDefinition.definitionOf(it) == definition
        }.takeIf { it >= 0 } ?: return
        player.selectTrack(index)
        this.definition = definition
        onDefinitionChangeListener?.onChange(definition)
    }

    /**
     * Same track lookup as applyDefinition, but it leaves the label and listener to the
     * track-change callbacks.
     */
    fun selectDefinitionTrack(definition: Int) {
        val player = player ?: return
        val infos = player.mediaInfo?.trackInfos ?: return
        val index = infos.indexOfFirst {
            IxrotorPlayerDefinition.definitionOf(it) == definition
        }.takeIf { it >= 0 } ?: return
        player.selectTrack(index)
    }

    /**
     * Without a player nothing changes. Otherwise the speed is applied before the label and the
     * listener are updated.
     */
    fun applyMultiplier(value: IxrotorPlayerMultiplier) {
        val player = player ?: return
        player.setSpeed(value.value)
        multiplier = value
        onSpeedChangeListener?.onChange(value.value)
    }

    /**
     * Auto-hide is skipped while the completion bar is showing, so the replay and next buttons
     * stay on screen.
     */
    fun scheduleAutoHide() {
        if (completionBar.isVisible.not()) {
            layoutManager.startAutoHide()
        }
    }

    /**
     * Every callback converts seek-bar steps to milliseconds before reaching progressListeners.
     */
    private inner class SeekChangeListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // 计算目标进度对应的毫秒值（与onStopTrackingTouch完全一致）
            val millis = progressToMillis(progress)

            if (fromUser) {
                // 拖拽中直接seek到目标位置
                player?.seekToAccurate(millis)
            }

            // 通知外部监听器，携带转换后的毫秒值
            for (listener in progressListeners) {
                listener.onProgressChanged(seekBar, millis, fromUser)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // 开始拖拽时，同步起始进度到外部监听器
            for (listener in progressListeners) {
                listener.onStartTrackingTouch(
                    seekBar,
                    progressToMillis(seekBar.progress),
                    // 当前进度的毫秒值
                )
            }
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // 拖拽结束同步回调给外部监听器
            for (listener in progressListeners) {
                listener.onStopTrackingTouch(
                    seekBar,
                    progressToMillis(seekBar.progress)
                )
            }
            // After the drag ends, playback resumes and the release is reported to Sensors Data
            // tracking.
            player?.resumePlayback()
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }

    }

    private inner class PlayerEventListener :
        IPlayer.OnInfoListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnTrackChangedListener {
        /**
         * On a failed switch, the label returns to the player's current definition and the
         * listener receives that value.
         */
        override fun onChangedFail(trackInfo: TrackInfo, error: ErrorInfo) {
            "切换失败：$trackInfo".logController()
            definition = player.definitionOrDefault()
            onDefinitionChangeListener?.onChange(definition)
        }

        /**
         * On success, the label and the listener take the definition of the track actually
         * selected.
         */
        override fun onChangedSuccess(info: TrackInfo) {
            definition = IxrotorPlayerDefinition.definitionOf(info)
            onDefinitionChangeListener?.onChange(definition)
        }

        override fun onInfo(info: InfoBean) {
            handleInfo(info = info)
        }

        /**
         * playerState is written only after handling, so updatePlayerState can compare the old
         * state with the new one.
         */
        override fun onStateChanged(newState: Int) {
            handlePlayerState(newState)
            playerState = newState
            "state  changed $newState".logController()
        }
    }

}
