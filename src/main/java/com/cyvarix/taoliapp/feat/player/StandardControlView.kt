/*
 * Keeps a player control overlay in step with an attached IxrotorPlayer and turns button and
 * seek-bar input back into player calls. Player state, info and track events come in through one
 * listener object, which updates the play and replay buttons, the time labels, the seek bar and
 * the definition label. Clicks go to one shared click listener, which cycles captions, speed and
 * definition or calls the replay, next and fullscreen callbacks. Show and hide timing goes to
 * StandardControlLayoutManager. The layout must be inflated in init before any visibility or label
 * setter runs, because those setters look up child views.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.isLandscape
import com.cyvarix.taoliapp.fx.common.util.logd
import java.util.Locale
import kotlin.math.min

/**
 * Control overlay that mirrors one IxrotorPlayer's state onto its buttons and seek bar. Each
 * left-side button has a "right" twin that is always updated and clicked the same way, so only the
 * layout decides which twin the user sees.
 */
class StandardControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ControlView {
    companion object {
        const val TAG = "StandardControlView"
    }

    /**
     * Reassigning moves the shared listener from the old player to the new one. Assigning the same
     * player again removes its listeners and then adds them back, so it is never registered twice.
     */
    override var player: IxrotorPlayer? = null
        set(value) {
            field?.let { removePlayerListener(it) }
            value?.let { initPlayerListener(it) }

            field = value
        }

    /**
     * The layout manager gets the listener as well, and onVisibilityChanged below also calls it
     * directly.
     */
    override var onVisibilityListener: OnVisibilityListener? = null
        set(value) {
            layoutManager.onVisibilityListener = value
            field = value
        }

    private val multiplierBtn: TextView by lazy { requireViewById<TextView>(R.id.tvMultiplierBtn) }
    private val rightMultiplierBtn: TextView by lazy { requireViewById<TextView>(R.id.tvRightMultiplierBtn) }
    private val subtitleBtn: TextView by lazy { requireViewById<TextView>(R.id.tvSubtitleBtn) }
    private val rightSubtitleBtn: TextView by lazy { requireViewById<TextView>(R.id.tvRightSubtitleBtn) }
    private val fullscreenBtn: ImageView by lazy { requireViewById<ImageView>(R.id.ivFullscreenBtn) }
    private val definitionBtn: TextView by lazy { requireViewById<TextView>(R.id.tvDefinitionBtn) }
    private val rightDefinitionBtn: TextView by lazy { requireViewById<TextView>(R.id.tvRightDefinitionBtn) }

    private val progressBar: RelativeLayout by lazy { requireViewById<RelativeLayout>(R.id.rlProgressBar) }
    private val duration: TextView by lazy { requireViewById<TextView>(R.id.tvDuration) }
    private val progressDuration: TextView by lazy { requireViewById<TextView>(R.id.tvProgressDuration) }
    private val seekBar: AppCompatSeekBar by lazy { requireViewById<AppCompatSeekBar>(R.id.seekBar) }

    private val playBtn: ImageView by lazy { requireViewById<ImageView>(R.id.ivPlayBtn) }
    private val replayAndNext: LinearLayout by lazy { requireViewById<LinearLayout>(R.id.llReplayAndNext) }
    private val replayNextInterval: View by lazy { requireViewById<View>(R.id.vReplayNextInterval) }
    private val replayBtn: LinearLayout by lazy { requireViewById<LinearLayout>(R.id.llReplayBtn) }
    private val nextBtn: LinearLayout by lazy { requireViewById<LinearLayout>(R.id.llNextBtn) }

    /**
     * An ordered list of external seek observers. addOnSeekBarChangedListener skips duplicates, so
     * each observer is called once per event, in the order it was added.
     */
    internal val _onSeekBarChangedListeners = mutableListOf<OnSeekBarChangedListener>()

    private val layoutManager: StandardControlLayoutManager by lazy {
        StandardControlLayoutManager(this)
    }
    /**
     * The speed button steps through the values in enum declaration order and wraps to the first
     * after the last.
     */
    private val multipliers by lazy { Multiplier.values() }
    /**
     * These are the only definitions the view accepts. transformTrackInfoToDefinition maps
     * anything else to 480, and the definition button cycles 480 -> 720 -> 1080 -> 480.
     */
    private val definitions by lazy { arrayListOf(480, 720, 1080) }
    /**
     * Caption cycle order for getNextCaption. changeCaptionView shows text for 1 and 2 and an icon
     * for any other value.
     */
    private val captions by lazy { arrayListOf(1, 2, 0) }

    /**
     * Total length in milliseconds, set only when the player reaches prepared. Both progress
     * conversions and the completion label depend on it.
     */
    private var videoDuration: Long = 0
    /**
     * Holds the previous player state while changeViewState runs, because onStateChanged stores
     * the new state only after handlePlayerState returns.
     */
    private var playerState = 0

    /**
     * Each show* setter passes the flag to both the left and right twin so the two copies never
     * differ.
     */
    override var showMultiplierButton: Boolean = true
        set(value) {
            layoutManager.showButton(multiplierBtn, value)
            layoutManager.showButton(rightMultiplierBtn, value)
            field = value
        }
    override var showSubtitleButton: Boolean = true
        set(value) {
            layoutManager.showButton(subtitleBtn, value)
            layoutManager.showButton(rightSubtitleBtn, value)
            field = value
        }
    override var showFullscreenButton: Boolean = true
        set(value) {
            layoutManager.showButton(fullscreenBtn, value)
            field = value
        }
    override var showDefinitionButton: Boolean = true
        set(value) {
            layoutManager.showButton(definitionBtn, value)
            layoutManager.showButton(rightDefinitionBtn, value)
            field = value
        }

    /**
     * The setter only updates the button views. A click does not assign this value; nextCaption
     * hands the next value to onCaptionTypeChangeListener, and the owner is expected to set it
     * back.
     */
    override var captionType: Int = 1
        set(value) {
            changeCaptionView(value)
            field = value
        }
    override var multiplier: Multiplier = Multiplier.MULTIPLIER_1
        set(value) {
            changeMultiplierView(value)
            field = value
        }
    override var definition: Int = 480
        set(value) {
            changeDefinitionView(value)
            field = value
        }


    override var showProgressBar: Boolean = true
        set(value) {
            layoutManager.showButton(progressBar, value)
            field = value
        }
    /**
     * Replay and next both refresh the divider, so it appears only while both buttons are visible.
     */
    override var showReplayButton: Boolean = true
        set(value) {
            layoutManager.showButton(replayBtn, value)
            updateReplayNextIntervalVisible()
            field = value
        }
    override var showNextButton: Boolean = true
        set(value) {
            layoutManager.showButton(nextBtn, value)
            updateReplayNextIntervalVisible()
            field = value
        }

    override var onFullscreenListener: OnFullscreenListener? = null
    override var onDefinitionChangeListener: OnDefinitionChangeListener? = null
    override var onCaptionTypeChangeListener: OnCaptionTypeChangeListener? = null
    override var onSpeedChangeListener: OnSpeedChangeListener? = null
    override var onReplayListener: OnReplayListener? = null
    override var onNextListener: OnNextListener? = null

    /**
     * contains() uses equals, so adding the same listener twice leaves one entry.
     */
    override fun addOnSeekBarChangedListener(listener: OnSeekBarChangedListener) {
        if (!_onSeekBarChangedListeners.contains(listener)) {
            _onSeekBarChangedListeners.add(listener)
        }
    }

    override fun removeOnSeekBarChangedListener(listener: OnSeekBarChangedListener) {
        _onSeekBarChangedListeners.remove(listener)
    }

    /**
     * Source types 1 and 2 take the VidAuth/VidSts definition path. Any other type, or no player,
     * takes the URL path.
     */
    private val isVidAuthOrVidStsType
        get() = (player?.sourceType == 1 || player?.sourceType == 2)

    /**
     * True only when the thumb is at the very end. changeViewState needs this before it offers
     * replay or next.
     */
    private val seekProgressMax get() = seekBar.progress == seekBar.max

    private fun updateReplayNextIntervalVisible() {
        replayNextInterval.visibility =
            if (replayBtn.isVisible && nextBtn.isVisible) VISIBLE else View.GONE
    }

    private val _onPlayerCommonListener by lazy {
        object : IPlayer.OnInfoListener, IPlayer.OnStateChangedListener,
            IPlayer.OnTrackChangedListener {
            override fun onInfo(infoBean: InfoBean) {
                handleMediaInfo(infoBean)
            }

            /**
             * handlePlayerState must run before playerState is updated so that changeViewState can
             * compare the previous state with the new one.
             */
            override fun onStateChanged(state: Int) {
                handlePlayerState(state)
                playerState = state

                "state  changed $state".logd(show = false)
            }

            /**
             * A successful track switch is the only place the VidAuth/VidSts path updates
             * definition and notifies the listener.
             */
            override fun onChangedSuccess(info: TrackInfo) {
                definition = transformTrackInfoToDefinition(info)
                onDefinitionChangeListener?.onChange(definition)
            }

            override fun onChangedFail(info: TrackInfo, error: ErrorInfo) {
                "切换失败：$info".logd(show = false)
            }

        }
    }
    private val _onClickCommonListener: OnClickListener by lazy {
        // Buttons are matched by view id, so the left and right twins run the same action.
        OnClickListener { btn ->
            when (btn.id) {
                subtitleBtn.id, rightSubtitleBtn.id -> nextCaption()
                multiplierBtn.id, rightMultiplierBtn.id -> nextMultiplier()
                // Requests the orientation opposite to the current one: false while landscape,
                // true while portrait.
                fullscreenBtn.id -> onFullscreenListener?.onChange(!isLandscape())
                definitionBtn.id, rightDefinitionBtn.id -> nextDefinition()
                replayBtn.id -> restart()
                nextBtn.id -> onNextListener?.onNext()
            }
        }
    }

    /**
     * Also fires when updateSeekBar sets progress from player reports, with fromUser false. In
     * that case it only refreshes the elapsed-time label and forwards the event; it does not seek.
     */
    private val _onSeekBarChangeListener by lazy {
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Observers receive a position in milliseconds, not raw seek-bar progress.
                val position = progressToDuration(progress)
                if (fromUser) player?.seekToAccurate(position)
                updateProgressDuration(position)

                _onSeekBarChangedListeners.forEach {
                    it.onProgressChanged(seekBar, position, fromUser)
                }
            }

            /**
             * Both start and stop callbacks send the converted millisecond position, computed from
             * the thumb at that moment.
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                _onSeekBarChangedListeners.forEach {
                    it.onStartTrackingTouch(seekBar, progressToDuration(seekBar.progress))
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                _onSeekBarChangedListeners.forEach {
                    it.onStopTrackingTouch(seekBar, progressToDuration(seekBar.progress))
                }

                // Every drag ends with a call to resume playback, whatever state the player was in
                // before.
                player?.resumePlayback()
            }

        }
    }

    init {
        // Without XML attributes ta is null, and each flag below falls back to true.
        val ta = attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.StandardControlView,
                defStyleAttr,
                0)
        }
        val showMultiplierButton =
            ta?.getBoolean(R.styleable.StandardControlView_showMultiplierButton, true) ?: true
        val showSubtitleButton =
            ta?.getBoolean(R.styleable.StandardControlView_showSubtitleButton, true) ?: true
        val showFullscreenButton =
            ta?.getBoolean(R.styleable.StandardControlView_showFullscreenButton, true) ?: true
        val showDefinitionButton =
            ta?.getBoolean(R.styleable.StandardControlView_showDefinitionButton, true) ?: true
        val showProgressBar =
            ta?.getBoolean(R.styleable.StandardControlView_showProgressBar, true) ?: true
        val showReplayButton =
            ta?.getBoolean(R.styleable.StandardControlView_showReplayButton, true) ?: true
        val showNextButton =
            ta?.getBoolean(R.styleable.StandardControlView_showNextButton, true) ?: true
        // Inflation must happen before the setters below, because they resolve lazily bound child
        // views through requireViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_control_view_simple, this)
        this.showMultiplierButton = showMultiplierButton
        this.showSubtitleButton = showSubtitleButton
        this.showFullscreenButton = showFullscreenButton
        this.showDefinitionButton = showDefinitionButton

        this.showProgressBar = showProgressBar
        this.showReplayButton = showReplayButton
        this.showNextButton = showNextButton

        // Property initializers do not call custom setters. These explicit assignments are what
        // first draw the caption, speed and definition labels.
        this.captionType = 1
        this.multiplier = Multiplier.MULTIPLIER_1
        this.definition = 480
        initListener()
    }

    /**
     * Both twins share one listener instance. The fullscreen, replay and next buttons have only a
     * single copy.
     */
    private fun initListener() {
        multiplierBtn.setOnClickListener(_onClickCommonListener)
        subtitleBtn.setOnClickListener(_onClickCommonListener)
        fullscreenBtn.setOnClickListener(_onClickCommonListener)
        definitionBtn.setOnClickListener(_onClickCommonListener)
        replayBtn.setOnClickListener(_onClickCommonListener)
        nextBtn.setOnClickListener(_onClickCommonListener)

        rightMultiplierBtn.setOnClickListener(_onClickCommonListener)
        rightSubtitleBtn.setOnClickListener(_onClickCommonListener)
        rightDefinitionBtn.setOnClickListener(_onClickCommonListener)

        seekBar.setOnSeekBarChangeListener(_onSeekBarChangeListener)
    }

    /**
     * The same object handles info, state and track events, so removePlayerListener must remove it
     * from all three lists.
     */
    private fun initPlayerListener(player: IxrotorPlayer?) {
        player?.addOnInfoListener(_onPlayerCommonListener)
        player?.addOnStateChangedListener(_onPlayerCommonListener)
        player?.addOnTrackChangedListener(_onPlayerCommonListener)
    }

    private fun removePlayerListener(player: IxrotorPlayer?) {
        player?.removeOnInfoListener(_onPlayerCommonListener)
        player?.removeOnStateChangedListener(_onPlayerCommonListener)
        player?.removeOnTrackChangedListener(_onPlayerCommonListener)
    }

    override fun show() {
        layoutManager.show()
    }

    override fun hide() {
        layoutManager.hide()
    }

    override fun hideImmediately() {
        layoutManager.hideImmediately()
    }

    /**
     * Runs for visibility changes of this view or any ancestor, so the listener may see a change
     * it did not start.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        onVisibilityListener?.onVisibilityChange(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutManager.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager.onDetachedFromWindow()
    }

    /**
     * Does nothing when no player is set. Otherwise the replay callback runs first, then the
     * player seeks to 0 and starts.
     */
    private fun restart() {
        player?.run {
            onReplayListener?.onReplay()
            seekToAccurate(0)
            start()
        }
    }

    /**
     * On prepared, the total duration is read and, for URL sources, the current definition is read
     * from the first track. On completion, the elapsed label is pinned to the full duration.
     */
    internal fun handlePlayerState(state: Int) {
        changeViewState(state)
        if (state == IPlayer.prepared) {
            updateVideoDuration()
            if (!isVidAuthOrVidStsType) analysisDefinitionForUrlSource()
        }
        if (state == IPlayer.completion) updateProgressDuration(videoDuration)
    }

    // 状态 play 的时候隐藏
    private fun changeViewState(state: Int) {
        // A missing player counts as not looping.
        val isLoop = player?.isLoop ?: false
        // 状态完成（state == IPlayer.completion）还处于循环视频播放状态下，不能显示“再次播放”按钮
        // 状态完成（state == IPlayer.completion）或者（上一个状态是completion && （现在状态是暂停或者停止）& （“再次播放”或者“下一个”两个按钮有一个显示出来））
        // 不是循环视频播放状态 且 是用户觉得观看视频结束的状态 且 “再次播放”或者“下一个”两个按钮有一个显示出来 且 进度条走完了
        val isShowReplayAndNext =
            !isLoop && (state == IPlayer.completion || (playerState == IPlayer.completion && (state ==
                    IPlayer.paused || state == IPlayer.stopped))) && (replayBtn.isVisible || nextBtn.isVisible) && seekProgressMax

        // The seek bar is locked while the replay/next panel is up, and that panel and the play
        // button are always shown as opposites.
        seekBar.isEnabled = !isShowReplayAndNext

        layoutManager.showButton(replayAndNext, isShowReplayAndNext)
        layoutManager.showButton(playBtn, !isShowReplayAndNext)

        playBtn.setImageResource(if (state == IPlayer.started) R.drawable.svg_video_play else R.drawable.svg_video_pause)

        // Playback hides the controls and any other state shows them. The first start after
        // prepared is the exception: it shows them and restarts the hide timers.
        if (state == IPlayer.started) layoutManager.hide() else layoutManager.show()
        if (playerState == IPlayer.prepared && state == IPlayer.started) {
            layoutManager.show()
            layoutManager.resetHideCallbacks()
        }
    }

    /**
     * Nothing changes when no player is set, so videoDuration keeps its previous value.
     */
    private fun updateVideoDuration() {
        "视频时长：${player?.duration}".logd(show = false)
        player?.let {
            videoDuration = it.duration
            duration.text = getDurationFormatMMSS(videoDuration)
        }
    }

    internal fun updateProgressDuration(position: Long) {
        progressDuration.text = getDurationFormatMMSS(position)
    }

    /**
     * Scales a millisecond position into seek-bar units. For example, 30000 ms of a 120000 ms
     * video with max 1000 gives 250.
     */
    private fun durationToProgress(position: Long): Int {
        return (position.toDouble() / videoDuration * seekBar.max).toInt()
    }

    /**
     * Inverse of durationToProgress, truncated to whole milliseconds. With max 1000 and a 120000
     * ms video, progress 250 gives 30000.
     */
    internal fun progressToDuration(progress: Int): Long {
        return (progress.toDouble() / seekBar.max * videoDuration).toLong()
    }

    /**
     * The milliseconds are formatted as total minutes and seconds in an "mm:ss" shape, so only
     * minutes and seconds are shown.
     */
    private fun getDurationFormatMMSS(duration: Long): String {
        // Minutes do not wrap at an hour. For example, 3725000 ms gives 62 minutes and 3725 % 60 =
        // 5 seconds, so "62:05".
        return "%02d:%02d".format(Locale.US, duration / 60000, duration / 1000 % 60)
    }

    /**
     * Only position reports are handled. They drive the seek bar, which then updates the elapsed
     * label through onProgressChanged.
     */
    internal fun handleMediaInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            InfoCode.CurrentPosition -> {
                // 播放进度
                "播放进度: CurrentPosition=${infoBean.extraValue}, videoDuration=$videoDuration"
                    .logd(show = IxrotorPlayer.enableLogs)
                updateSeekBar(infoBean.extraValue)
            }

            else -> {}
        }
    }

    /**
     * Setting progress here fires onProgressChanged with fromUser false.
     */
    private fun updateSeekBar(position: Long) {
        val progress = durationToProgress(position)
        seekBar.progress = progress
    }

    // 字幕
    private fun nextCaption() {
        // Only the listener is told; captionType stays unchanged until someone assigns it.
        val nextCaption = getNextCaption()

        onCaptionTypeChangeListener?.onChange(nextCaption)
    }

    /**
     * A value missing from the list gives index -1 + 1 = 0, so the cycle restarts at 1. Starting
     * from 0, the index becomes 3, wraps to 0, and also gives 1.
     */
    private fun getNextCaption(): Int {
        var index = captions.indexOf(captionType) + 1
        if (index >= captions.size) index = 0
        return captions[index] // ALL -> Chinese -> OFF -|
    }

    /**
     * Text and icon modes are exclusive. Text mode clears compound drawables and uses 4dp side
     * padding, and icon mode clears the text and uses 8dp.
     */
    private fun changeCaptionView(caption: Int) {
        val (text, icon) = when (caption) {
            1 -> Pair(R.string.video_caption_all, null)
            2 -> Pair(R.string.video_caption_chinese, null)
            else -> Pair(null, R.drawable.ic_subtitle_no)
        }

        text?.let {
            subtitleBtn.text = getResStr(it)
            subtitleBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            subtitleBtn.setPadding(getDp(4), 0, getDp(4), 0)

            rightSubtitleBtn.text = getResStr(it)
            rightSubtitleBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            rightSubtitleBtn.setPadding(getDp(4), 0, getDp(4), 0)
        }

        icon?.let {
            subtitleBtn.text = ""
            subtitleBtn.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            subtitleBtn.setPadding(getDp(8), 0, getDp(8), 0)

            rightSubtitleBtn.text = ""
            rightSubtitleBtn.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            rightSubtitleBtn.setPadding(getDp(8), 0, getDp(8), 0)
        }
    }

    // 倍速
    private fun nextMultiplier() {
        // With no player set the click is ignored, and the speed label stays as it is.
        changePlayerMultiplier(getNextMultiplier())
    }

    private fun getNextMultiplier(): Multiplier {
        var index = multipliers.indexOf(multiplier) + 1
        if (index >= multipliers.size) index = 0
        return multipliers[index]
    }

    /**
     * The speed is applied to the player before the label updates through the multiplier setter
     * and before the listener hears the new value.
     */
    private fun changePlayerMultiplier(next: Multiplier) {
        player?.run {
            setSpeed(next.value)
            multiplier = next
            onSpeedChangeListener?.onChange(next.value)
        }
    }

    private fun changeMultiplierView(next: Multiplier) {
        val text = "${next.value}X"
        multiplierBtn.text = text
        rightMultiplierBtn.text = text
    }


    // 清晰度
    private fun nextDefinition() {
        // Both paths look for a track whose mapped definition equals the next step in the cycle.
        val nextDefinition = getNextDefinition()
        if (isVidAuthOrVidStsType) {
            changePlayerDefinitionForVidAuthOrVidSts(nextDefinition)
        } else {
            changePlayerDefinitionForUrlSource(nextDefinition)
        }
    }

    /**
     * Same wrap rule as getNextCaption. An unknown value restarts at 480.
     */
    private fun getNextDefinition(): Int {
        var index = definitions.indexOf(definition) + 1
        if (index >= definitions.size) index = 0
        return definitions[index]
    }

    // 解析清晰度
    private fun analysisDefinitionForUrlSource() {
        // Only the first track is read. Its short side sets the initial definition label, through
        // the same mapping as track switches.
        player?.mediaInfo?.trackInfos?.let { trackInfos ->
            if (trackInfos.size > 0) {
                trackInfos[0]?.let { definition = transformTrackInfoToDefinition(it) }
            }
        }
    }

    /**
     * URL sources update the label and notify the listener right after selectTrack. If no track
     * maps to the next value, nothing changes and the click has no effect.
     */
    private fun changePlayerDefinitionForUrlSource(next: Int) {
        player?.mediaInfo?.trackInfos?.let { trackInfos ->
            val index = trackInfos.indexOfFirst {
                transformTrackInfoToDefinition(it) == next
            }

            if (index >= 0) {
                player?.selectTrack(index)
                definition = next
                onDefinitionChangeListener?.onChange(next)
            }
        }
    }

    /**
     * Here the label and listener are left to onChangedSuccess. A missing match is ignored, as on
     * the URL path.
     */
    private fun changePlayerDefinitionForVidAuthOrVidSts(next: Int) {
        player?.mediaInfo?.trackInfos?.let { trackInfos ->
            val index = trackInfos.indexOfFirst {
                transformTrackInfoToDefinition(it) == next
            }

            if (index >= 0) {
                player?.selectTrack(index)
            }
        }
    }

    /**
     * Uses the shorter side so portrait and landscape tracks map alike. 1920x1080 gives 1080, and
     * 1280x540 gives 540, which is not in definitions, so the result is 480.
     */
    internal fun transformTrackInfoToDefinition(trackInfo: TrackInfo): Int {
        val definition = min(trackInfo.videoWidth, trackInfo.videoHeight)
        return if (!definitions.contains(definition)) 480 else definition
    }

    /**
     * Renders the value with a trailing P on both twins. For example, 720 becomes "720P".
     */
    private fun changeDefinitionView(next: Int) {
        val text = "${next}P"
        definitionBtn.text = text
        rightDefinitionBtn.text = text
    }


}
