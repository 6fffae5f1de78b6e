/*
 * Builds a portrait video-player control overlay from an inflated layout and keeps its buttons,
 * progress displays and completion screen in step with an IxrotorPlayer. Assigning player
 * registers one MergedPlayerListener for both info and state events. Position info feeds
 * updateProgress, while state changes run handleState, which reads duration and definition once
 * prepared and then recomputes the play icon, seek bar enablement, completion bar and panel
 * through ControllerLayoutManager. All clickable children share one click listener that routes by
 * view identity and then refreshes the panel hide delay. Speed, caption and loop menus cycle
 * through lists set by their set...Options methods, and the seek bar adapter turns progress into
 * time, seeks on user drags and forwards events to registered seek listeners.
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
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.collection.ArrayMap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible


import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyvarix.taoliapp.fx.common.util.ChineseNumberFormatter
import com.cyvarix.taoliapp.fx.common.util.getBooleanTagOr
import java.util.Locale

/**
 * 播放控制视图
 */
class PortraitPlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Views are looked up lazily on first access. The requireViewById fields throw if the id is
     * absent from the inflated layout, while the findViewById fields below are nullable and every
     * use goes through a safe call, so the layout may omit them.
     */
    val playBar: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.playBar) }
    /**
     * Its icon follows the started state in updatePlayerState, and it is made invisible once
     * playback counts as stopped.
     */
    private val playMenu: ImageView by lazy { requireViewById<ImageView>(R.id.playBtn) }

    /**
     * 右侧工具栏
     */
    val rightBar: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.rightBar) }

    // 上一条
    val previousSideBarMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.previousSideBarMenu) }
    val previousSideBarText: TextView by lazy { requireViewById<TextView>(R.id.previousSideBarText) }
    val previousSideBarIv: ImageView by lazy { requireViewById<ImageView>(R.id.previousSideBarIv) }

    // 下一条
    val nextSideBarMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.nextSideBarMenu) }
    val nextSideBarText: TextView by lazy { requireViewById<TextView>(R.id.nextSideBarText) }
    val nextSideBarIv: ImageView by lazy { requireViewById<ImageView>(R.id.nextSideBarIv) }

    // 倍速
    val speedMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.speedMenu) }
    private val speedTv: TextView by lazy { requireViewById<TextView>(R.id.speedText) }

    // 字幕
    val captionTypeMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.captionMenu) }
    private val captionTypeIcon: ImageView by lazy { requireViewById<ImageView>(R.id.captionIcon) }

    // 拼音
    val pinyinMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.pinyinMenu) }
    private val pinyinIcon: ImageView by lazy { requireViewById<ImageView>(R.id.pinyinIcon) }

    // 循环次数
    val loopNumMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.loopNumMenu) }
    private val loopNumIcon: ImageView by lazy { requireViewById<ImageView>(R.id.loopNumIcon) }

    // 分享
    val shareMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.shareMenu) }
    private val shareIcon: ImageView by lazy { requireViewById<ImageView>(R.id.shareIcon) }
    private val shareText: TextView by lazy { requireViewById<TextView>(R.id.shareText) }

    // 喜欢
    val likeMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.likeMenu) }
    private val likeIcon: ImageView by lazy { requireViewById<ImageView>(R.id.likeIcon) }
    private val likeText: TextView by lazy { requireViewById<TextView>(R.id.likeText) }

    // 收藏
    val collectMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.collectMenu) }
    private val collectIcon: ImageView by lazy { requireViewById<ImageView>(R.id.collectIcon) }
    private val collectText: TextView by lazy { requireViewById<TextView>(R.id.collectText) }

    // 清晰度
    val definitionMenu: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.definitionMenu) }
    private val definitionTv: TextView? by lazy { findViewById<TextView>(R.id.definitionText) }

    // 点击显示面板的区域
    private val indBar: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.indBar) }

    /**
     * 倒计时栏
     */
    val countDownBar: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.countDownBar) }
    /**
     * The indicator fills by position relative to duration, and the text shows the remaining whole
     * seconds.
     */
    private val countDownProgressInd: CircularProgressIndicator? by lazy { findViewById<CircularProgressIndicator>(R.id.countDownProgress) }
    private val countDownTv: TextView? by lazy { findViewById<TextView>(R.id.countDownText) }

    // 底部遮罩
    val bottomMask: View? by lazy { findViewById<View>(R.id.bottomMask) }

    /**
     * 底部栏
     */
    val bottomBar: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.bottomBar) }

    // 进度栏
    val progressBar: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.progressBar) }
    /**
     * The text shows the seek position as mm:ss; the seek bar both displays playback progress and
     * drives seeking.
     */
    private val progressDurationTv: TextView? by lazy { findViewById<TextView>(R.id.tvProgressDuration) }
    private val seekBar: AppCompatSeekBar? by lazy { findViewById<AppCompatSeekBar>(R.id.seekBar) }
    private val totalDurationTv: TextView? by lazy { findViewById<TextView>(R.id.tvDuration) }

    /**
     * 完成界面
     */
    private val completionBar: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.completionBar) }
    /**
     * Replay and next buttons of the completion bar; hideNextMenu hides the next button together
     * with its spacer.
     */
    private val replayMenu: ImageView? by lazy { findViewById<ImageView>(R.id.replayBtn) }
    private val completionSpace: View? by lazy { findViewById<View>(R.id.replaySpaceNext) }
    private val nextMenu: ImageView? by lazy { findViewById<ImageView>(R.id.nextBtn) }

    // 布局管理器
    private val layoutManager: ControllerLayoutManager by lazy { ControllerLayoutManager(this) }

    // 进度条监听转发
    private val seekListeners = ArrayList<OnSeekBarChangedListener>()
    /**
     * Stays null until the first addReplayListener call, so replay notifies nobody before then.
     */
    private var replayListeners: MutableList<OnReplayListener>? = null

    // 是否为进度条样式
    private var progressBarStyle = true

    // 完成界面是否可用
    private var completionBarEnabled = false

    var onShareListener: OnShareListener? = null
    var onNextListener: OnNextListener? = null

    // 点击上一条按钮
    var onPreviousMenuClickListener: ((View) -> Unit)? = null

    // 点击下条按钮
    var onNextMenuClickListener: ((View) -> Unit)? = null

    // 喜欢、收藏监听
    var onLikeListener: OnLikeListener? = null
    var onCollectListener: OnCollectListener? = null

    // 倍速列表
    private var speedList: List<Float>? = null

    // 字幕类型列表
    private var captionTypes: List<Int>? = null

    // 循环次数列表
    private var loopNums: List<Int>? = null

    // 是否显示拼音
    private var showPinyin: Boolean = false

    // 监听器
    var onSpeedChangeListener: OnSpeedChangeListener? = null
    var onCaptionTypeChangeListener: OnCaptionTypeChangeListener? = null
    var onPinyinStateChangListener: OnPinyinStateChangeListener? = null
    var onLoopNumberChangListener: OnLoopNumberChangeListener? = null

    // 状态缓存
    private var playerState: Int = 0   // 状态
    /**
     * Duration in milliseconds, 0 until updateDuration runs. playerState still holds the previous
     * state while updatePlayerState runs, because handleState stores the new one only afterwards.
     */
    private var duration: Long = 0  // 时长

    /**
     * A single adapter instance, attached to the seek bar in bindClickListeners.
     */
    private val seekBarChangeListenerAdapter: SeekBarChangeAdapter by lazy { SeekBarChangeAdapter(this) }

    fun isProgressBarStyle(): Boolean {
        return progressBarStyle
    }

    /**
     * Runs block only when condition holds and otherwise passes the name with a message to
     * logController. dispatchClick uses it so speed, caption and loop taps do nothing before their
     * option lists are set.
     */
    fun runIfSupported(name: String, condition: Boolean, block: () -> Unit) {
        if (condition) {
            block.invoke()
            return
        }
        // 未设置数据，不支持
        "$name -> support data no set".logController()
    }


    fun isShowPinyin(): Boolean {
        return showPinyin
    }

    /**
     * Redraws the icon and stores the flag without calling onPinyinStateChangListener; only
     * togglePinyin notifies.
     */
    fun setShowPinyin(show: Boolean) {
        updatePinyinIcon(show)
        showPinyin = show
    }

    fun updatePinyinIcon(show: Boolean) {
        val iconRes = if (show) R.drawable.player_ixrotor_ic_pinyin_open else R.drawable.player_ixrotor_ic_pinyin_close
        pinyinIcon.setImageResource(iconRes)
    }

    /**
     * Flips the flag through setShowPinyin and then reports the new value, so the listener sees
     * the state after the tap.
     */
    fun togglePinyin() {
        setShowPinyin(!showPinyin)
        onPinyinStateChangListener?.onPinyinStateChange(showPinyin)
    }

    /**
     * Panel queries and changes are delegated to layoutManager.
     */
    fun isPanelShown(): Boolean {
        return layoutManager.isPanelShown()
    }

    fun isPanelVisible(): Boolean {
        return layoutManager.isPanelVisible()
    }

    fun showPanel(show: Boolean) {
        layoutManager.showPanel(show)
    }

    /**
     * The panel stays out of the way while the completion bar shows.
     */
    fun isPanelLocked(): Boolean = completionBar?.isVisible == true

    /**
     * The tag defaults to "biz"; updatePlayerState passes "player" or "biz" itself, and autoHide
     * is off unless asked for.
     */
    fun updatePanel(tag: String = "biz", show: Boolean, animate: Boolean, autoHide: Boolean = false) {
        layoutManager.updatePanel(tag, show, animate, autoHide)
    }

    // 分享数量
    var shareCount: Int = 0
        set(value) {
            // Skips redrawing when the value is unchanged, so assigning 0 first leaves the text as
            // the layout set it.
            if (field == value) return
            shareText.text = ChineseNumberFormatter.toAbbreviatedCount(value)
            field = value
        }

    // 是否喜欢
    private var liked: Boolean = false
    /**
     * Cached so a tap on the like menu can report the state before the tap; only updateLikeState
     * changes it.
     */
    private var likeCount: Int = 0

    // 是否收藏
    private var collected: Boolean = false
    /**
     * Cached for the collect tap in the same way; only updateCollectState changes it.
     */
    private var collectCount: Int = 0

    // 添加seek监听
    fun addSeekListener(listener: OnSeekBarChangedListener) {
        // The contains check stops duplicates; listeners are kept in an ArrayList and run in
        // registration order.
        if (!seekListeners.contains(listener)) {
            seekListeners.add(listener)
        }
    }

    // 移除seek监听
    fun removeSeekListener(listener: OnSeekBarChangedListener) {
        seekListeners.remove(listener)
    }

    // 添加回放监听
    fun addReplayListener(listener: OnReplayListener) {
        // Creates the list on first use and stores it before adding.
        val list = replayListeners ?: mutableListOf<OnReplayListener>().also { replayListeners = it }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    // 移除回放监听
    fun removeReplayListener(listener: OnReplayListener) {
        replayListeners?.let { list ->
            if (list.contains(listener)) {
                list.remove(listener)
            }
        }
    }


    /**
     * A disabled view does not perform clicks, so onPreviousMenuClickListener stops firing, and
     * the label switches to the not-enabled color.
     */
    fun setPreviousDrawableEnable(enable: Boolean) {
        previousSideBarMenu.isEnabled = enable
        previousSideBarText.setTextColor(
            ColorUtils.getColor(
                if (enable) com.cyvarix.taoliapp.fx.ux.R.color.white else com.cyvarix.taoliapp.fx.ux.R.color.white_no_enable
            )
        )
    }

    fun setPreviousDrawableRes(resId: Int) {
        previousSideBarIv.setImageResource(resId)
    }

    /**
     * Same as the previous menu: disabling stops onNextMenuClickListener and dims the label.
     */
    fun setNextDrawableEnable(enable: Boolean) {
        nextSideBarMenu.isEnabled = enable
        nextSideBarText.setTextColor(
            ColorUtils.getColor(
                if (enable) com.cyvarix.taoliapp.fx.ux.R.color.white else com.cyvarix.taoliapp.fx.ux.R.color.white_no_enable
            )
        )
    }

    fun setNextDrawableRes(resId: Int) {
        nextSideBarIv.setImageResource(resId)
    }

    /**
     * The flag gates whether updatePlayerState may show the completion bar, and it is required by
     * isCompletionBarVisible and isReplayOrNextVisible.
     */
    fun setCompletionBarEnable(completionBarEnabled: Boolean) {
        this.completionBarEnabled = completionBarEnabled
    }

    fun isCompletionBarEnabled(): Boolean {
        return completionBarEnabled
    }

    fun isCompletionBarVisible(): Boolean {
        // 是否显示完成界面
        return completionBarEnabled && completionBar?.isVisible == true
    }

    /**
     * With the flag on and neither button in the layout, both safe calls give null, which is not
     * false, so the result is true.
     */
    fun isReplayOrNextVisible(): Boolean {
        // 按钮不存在时也视为可见
        return completionBarEnabled && (replayMenu?.isVisible != false || nextMenu?.isVisible != false)
    }

    // 隐藏下一条
    fun hideNextMenu() {
        // The spacer is hidden too, so the replay button does not keep an empty gap beside it.
        nextMenu?.isVisible = false
        completionSpace?.isVisible = false
    }

    /**
     * Removes the listener from the old player before adding it to the new one and then stores the
     * field; assigning the same player again removes and re-adds it.
     */
    var player: IxrotorPlayer? = null
        set(value) {
            val previous = field
            if (previous != null) {
                unbindPlayer(previous)
            }
            if (value != null) {
                bindPlayer(value)
            }
            field = value
        }

    // 字幕
    var captionType: Int = 0
        set(value) {
            // Equal values return early, so the icon is drawn only when the type really changes.
            if (field == value) return
            updateCaptionIcon(value)
            field = value
        }
    /**
     * Steps to the following option and wraps: with options [0, 1, 2] and current 2, index 2 gives
     * next index 3, which is at least size 3, so option 0 is returned. A current value missing
     * from the list gives indexOf -1, so the first option is returned.
     */
    private val nextCaptionType: Int?
        get() {
            if (!hasCaptionOptions()) {
                return null
            }
            val options = captionTypes!!
            val index = options.indexOf(captionType)
            val nextIndex = index + 1
            return options[if (nextIndex >= options.size) 0 else nextIndex]
        }

    /**
     * A null or empty list both count as no options.
     */
    private fun hasCaptionOptions(): Boolean {
        val options = captionTypes
        return !(options == null || options.isEmpty())
    }

    /**
     * Assigning through the setter redraws the icon before the listener hears the new type.
     */
    private fun applyNextCaptionType() {
        // 更新到下一个字幕类型
        this.nextCaptionType?.let { nextType ->
            captionType = nextType
            onCaptionTypeChangeListener?.onChange(nextType)
        }
    }

    private fun updateCaptionIcon(type: Int) {
        captionTypeIcon.setImageResource(
            IxrotorPlayerCaptionType.iconFor(
                type,
                0
            )
        )
    }

    /**
     * Always stores and redraws, with no equality check, so repeated calls are harmless.
     */
    fun updateCollectState(isCollected: Boolean, collectCount: Int) {
        this.collected = isCollected
        this.collectCount = collectCount
        collectIcon.setImageResource(if (isCollected) R.drawable.player_ixrotor_ic_collect_selected else R.drawable.player_ixrotor_ic_collect_normal)
        collectText.text = ChineseNumberFormatter.toAbbreviatedCount(collectCount)
    }

    /**
     * Like updateCollectState: stores the flag and count and always redraws the icon and
     * abbreviated count.
     */
    fun updateLikeState(isLiked: Boolean, likeCount: Int) {
        this.liked = isLiked
        this.likeCount = likeCount
        likeIcon.setImageResource(if (isLiked) R.drawable.player_ixrotor_ic_like_selected else R.drawable.player_ixrotor_ic_like_normal)
        likeText.text = ChineseNumberFormatter.toAbbreviatedCount(likeCount)
    }

    // 循环播放
    var loopNum: Int = 0
        set(value) {
            // Equal values return early, so the icon only changes with a new count.
            if (field == value) return
            updateLoopNumIcon(value)
            field = value
        }
    /**
     * Maps a loop count to an icon resource; the map is taken once when the view is built.
     */
    private val loopNumMap: ArrayMap<Int, Int> = IxrotorPlayerLoopModel.getIconMap()
    /**
     * Cycles like nextCaptionType: with options [1, 3, 5] and current 5 the next index 3 wraps to
     * 0, giving 1.
     */
    private val nextLoopNum: Int?
        get() {
            if (!hasLoopOptions()) {
                return null
            }
            val options = loopNums!!
            val index = options.indexOf(loopNum)
            val nextIndex = index + 1
            return options[if (nextIndex >= options.size) 0 else nextIndex]
        }

    private fun hasLoopOptions(): Boolean {
        val options = loopNums
        return !(options == null || options.isEmpty())
    }

    /**
     * Assigning loopNum through the setter updates the icon, then the listener gets the new count.
     */
    private fun applyNextLoopNum() {
        // 更新到下一个循环次数
        this.nextLoopNum?.let { nextNum ->
            loopNum = nextNum
            onLoopNumberChangListener?.onLoopNumbChange(nextNum)
        }
    }

    private fun updateLoopNumIcon(loopNum: Int) {
        // A count with no entry in the map gives resource 0, which leaves the icon without a
        // drawable.
        val iconRes = loopNumMap[loopNum]?.toInt() ?: 0
        loopNumIcon.setImageResource(iconRes)
    }

    /**
     * Shows exactly one of the countdown bar and the progress bar; isInvisible keeps the hidden
     * one's layout space.
     */
    fun setProgressBarStyle(progress: Boolean) {
        countDownBar?.isInvisible = progress
        progressBar?.isInvisible = !progress
        progressBarStyle = progress
    }

    /**
     * With duration 15000 and position 6000 the ratio is 0.4: an indicator with max 100 gets 40,
     * the text becomes (15000 - 6000) / 1000 = "9s", and a seek bar with max 1000 gets 400.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(currentPosition: Long) {
        // 更新进度
        val countDownProgress = positionToCountDownProgress(currentPosition)
        countDownProgressInd?.setProgress(countDownProgress)
        countDownTv?.text = "${((duration - currentPosition) / 1000f).toInt()}s"
        val seekProgress = positionToSeekProgress(currentPosition)
        seekBar?.setProgress(seekProgress)
    }

    /**
     * The fallback max of 100 only shapes the computed value, since the result is applied through
     * a safe call.
     */
    private fun positionToCountDownProgress(position: Long): Int {
        val ratio = position / duration.toDouble()
        return (ratio * (countDownProgressInd?.max ?: 100)).toInt()
    }

    /**
     * Reads getDuration once for the log and again for use; if it returns null nothing changes.
     * The countdown text starts at the full length in seconds.
     */
    @SuppressLint("SetTextI18n")
    fun updateDuration() {
        "视频时长: ${player?.getDuration()}".logController()
        this.player?.getDuration()?.let { dur ->
            this.duration = dur
            countDownTv?.text = "${(dur / 1000f).toInt()}s"
            totalDurationTv?.text = formatTime(duration)
        }
    }

    /**
     * When the seek bar is absent, both sides are null and the result is true.
     */
    fun isSeekAtEnd(): Boolean {
        return seekBar?.progress == seekBar?.max
    }

    /**
     * Same ratio as positionToCountDownProgress, scaled to the seek bar's max, for example 6000 of
     * 15000 with max 1000 gives 400.
     */
    private fun positionToSeekProgress(position: Long): Int {
        val ratio = position / duration.toDouble()
        return (ratio * (seekBar?.max ?: 100)).toInt()
    }

    fun showProgressDuration(position: Long) {
        progressDurationTv?.text = formatTime(position)
    }

    /**
     * Example: 65000 ms gives 65000 / 60000 = 1 minute and 65 % 60 = 5 seconds, so "01:05".
     */
    fun formatTime(position: Long): String {
        // Total minutes and seconds in an "mm:ss" shape, so an hour or more shows as 60 minutes
        // or more.
        return "%02d:%02d".format(Locale.US, position / 60000, position / 1000 % 60)
    }


    /**
     * The list is stored before speed is set, so a tap on the menu can cycle right away; the
     * setter redraws the text only if the speed differs.
     */
    fun setSpeedOptions(speeds: List<Float>, speed: Float) {
        this.speedList = speeds
        this.speed = speed
    }

    private fun updateSpeedText(speed: Float) {
        // Uses the Float's string form, so 1.5 shows as "1.5X" and 1 shows as "1.0X".
        speedTv.setText("${speed}X")
    }

    private fun hasSpeedOptions(): Boolean {
        val options = speedList
        return !(options == null || options.isEmpty())
    }

    /**
     * Starts at -1f, so the first speed given by setSpeedOptions differs and its text is drawn.
     */
    var speed: Float = -1f
        set(value) {
            if (field == value) return
            updateSpeedText(value)
            field = value
        }

    /**
     * Cycles like the other option lists; indexOf compares Floats by equality, so a current speed
     * not in the list moves to the first option.
     */
    private val nextSpeed: Float?
        get() {
            if (!hasSpeedOptions()) {
                return null
            }
            val options = speedList!!
            val index = options.indexOf(speed)
            val nextIndex = index + 1
            return options[if (nextIndex >= options.size) 0 else nextIndex]
        }

    private fun applyNextSpeed() {
        this.nextSpeed?.let { nextValue ->
            this.applySpeed(nextValue)
        }
    }

    /**
     * Without a player nothing changes, not even the text; with one, the player speed is set
     * before the cached value and the listener.
     */
    private fun applySpeed(speed: Float) {
        val player = player
        if (player != null) {
            player.setSpeed(speed)
            this.speed = speed
            onSpeedChangeListener?.onChange(speed)
        }
    }

    /**
     * The true tag makes the next updatePlayerState use the "biz" reason for its panel update;
     * updatePlayerState clears it again. The cached state is then handed to applyPlayerState.
     */
    fun startPlaying() {
        playBar.tag = true
        player.applyPlayerState(playerState)
    }

    /**
     * Inverse of positionToSeekProgress: progress 400 of max 1000 with duration 15000 gives 6000
     * ms.
     */
    private fun progressToTime(progress: Int): Long {
        // 进度转换成播放位置
        val ratio: Double = progress.toDouble() / (seekBar?.getMax() ?: 100)
        return (ratio * duration).toLong()
    }

    /**
     * Storing the list first lets the loopNum setter and later taps cycle through it.
     */
    fun setLoopOptions(loopNums: List<Int>, loopNum: Int) {
        // 更新循环次数
        this.loopNums = loopNums
        this.loopNum = loopNum
    }

    fun setCaptionOptions(captionTypes: List<Int>, captionType: Int) {
        // 更新字幕类型
        this.captionTypes = captionTypes
        this.captionType = captionType
    }

    /*--- 播放器监听 ---*/

    fun handleMediaInfo(infoBean: InfoBean) {
        // Only CurrentPosition info is handled; its extra value is taken as the position and
        // drives updateProgress.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            val currentPosition = infoBean.getExtraValue()
            "handleMediaInfo#播放进度: 当前位置=$currentPosition, 时长=$duration".logController()
            updateProgress(currentPosition)
        }
    }

    /**
     * Duration and definition are refreshed before updatePlayerState runs, and the new state is
     * stored last so updatePlayerState can compare old and new.
     */
    fun handleState(newPlayerState: Int) {
        // 准备好了，获取视频相关字段
        if (PlayerState.isPrepared(newPlayerState)) {
            // 更新视频时长
            updateDuration()
            // 更新清晰度
            val definition = player.definitionOrDefault()
            // A missing definitionText view makes this a no-op.
            definitionTv?.text = IxrotorPlayerDefinition.toLabel(definition)
        }
        // 更新播放器状态
        updatePlayerState(newPlayerState)
        // 记录新状态
        this.playerState = newPlayerState
    }

    // 根据新状态刷新播放按钮、进度条和完成界面
    private fun updatePlayerState(
        newPlayerState: Int
    ) {
        // 是否播放结束
        val stopped =
            isPlayCompleted(
                player,
                playerState,
                newPlayerState,
                isReplayOrNextVisible(),
                isSeekAtEnd()
            )
        // The pause icon follows the new state alone, while showPlay depends on both the previous
        // and the new state.
        val showPause = PlayerState.isStarted(newPlayerState)
        val showPlay = PlayerState.isPreparedAndStarted(playerState, newPlayerState)

        // 根据播放状态显示播放/暂停按钮
        playMenu.updatePlayIcon(showPause)

        // 隐藏播放按钮: 播放结束时
        if (stopped) {
            // INVISIBLE rather than GONE keeps the button's layout space.
            playMenu.visibility = View.INVISIBLE
        } else {
            playMenu.visibility = View.VISIBLE
        }
        // 禁用进度条
        seekBar?.setEnabled(!stopped)
        // 播放结束时显示完成界面
        completionBar?.isVisible = completionBarEnabled && stopped
        // When showPlay holds, the panel is shown with animation and auto-hide under the "player"
        // tag. Otherwise it is shown only while neither started nor stopped, tagged "biz" after a
        // play tap or at the end.
        if (showPlay) {
            // 准备好并开始播放
            layoutManager.updatePanel("player", true, true, true)
        } else {
            // 有播放标记或已结束时以 biz 触发
            val following = playBar.getBooleanTagOr(false) || stopped
            val reason = if (following) "biz" else "player"
            layoutManager.updatePanel(
                reason,
                !showPause && !stopped,
                true
            )
        }
        // Clearing the tag means only the state change right after a play tap counts as "biz".
        playBar.tag = null
    }

    /**
     * The same listener object is registered for info and state events; a null player is ignored.
     */
    fun bindPlayer(player: IxrotorPlayer?) {
        if (player != null) {
            player.addOnInfoListener(mergedPlayerListener)
            player.addOnStateChangedListener(mergedPlayerListener)
        }
    }

    private fun createMergedPlayerListener(): MergedPlayerListener {
        return MergedPlayerListener(this)
    }

    /**
     * Removes the same single listener instance that bindPlayer added.
     */
    fun unbindPlayer(player: IxrotorPlayer?) {
        if (player != null) {
            player.removeOnInfoListener(mergedPlayerListener)
            player.removeOnStateChangedListener(mergedPlayerListener)
        }
    }

    /**
     * One lazy instance, so the objects removed in unbindPlayer are the same ones that were added.
     */
    private val mergedPlayerListener: MergedPlayerListener by lazy { createMergedPlayerListener() }
    /**
     * Replay listeners run before the seek to 0 and the start; without a player nothing happens,
     * listeners included.
     */
    fun replay() {
        player?.let {
            replayListeners?.forEach { listener -> listener.onReplay() }
            it.seekToAccurate(0)
            it.start()
        }
    }

    /**
     * Releases layoutManager once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager.release()
    }


    /**
     * A single listener shared by every clickable child; dispatchClick tells them apart by
     * identity.
     */
    private val mergedClickListener: View.OnClickListener by lazy { createMergedClickListener(this) }
    /**
     * Called from init once the layout is inflated; nullable views absent from the layout are
     * skipped by the safe calls.
     */
    fun bindClickListeners() {
        playMenu.setOnClickListener(this.mergedClickListener)
        previousSideBarMenu.setOnClickListener(mergedClickListener)
        nextSideBarMenu.setOnClickListener(mergedClickListener)
        speedMenu.setOnClickListener(mergedClickListener)
        captionTypeMenu.setOnClickListener(mergedClickListener)
        pinyinMenu.setOnClickListener(mergedClickListener)
        loopNumMenu.setOnClickListener(mergedClickListener)
        shareMenu.setOnClickListener(mergedClickListener)
        likeMenu.setOnClickListener(mergedClickListener)
        collectMenu.setOnClickListener(mergedClickListener)
        // 中间点击事件
        indBar.setOnClickListener(mergedClickListener)
        // 回放按钮
        replayMenu?.setOnClickListener(this.mergedClickListener)
        // 播放下条按钮
        nextMenu?.setOnClickListener(this.mergedClickListener)

        // 进度变化监听
        seekBar?.setOnSeekBarChangeListener(seekBarChangeListenerAdapter)
    }

    /**
     * Inflation attaches the layout to this view and must come before bindClickListeners, because
     * the lazy lookups need the children to exist.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.player_ixrotor_controller_view_portrait, this, true)

        bindClickListeners()
    }

    /**
     * 播放器信息与状态监听
     */
    private class MergedPlayerListener(
        private val view: PortraitPlayerControllerView
    ) : IPlayer.OnInfoListener, IPlayer.OnStateChangedListener {
        /**
         * Null info is ignored.
         */
        override fun onInfo(it: InfoBean?) {
            it?.let { view.handleMediaInfo(it) }
        }

        override fun onStateChanged(newState: Int) {
            view.handleState(newState)
        }
    }

    /**
     * 进度条监听转发
     */
    private class SeekBarChangeAdapter(
        private val view: PortraitPlayerControllerView
    ) : SeekBar.OnSeekBarChangeListener {

        /**
         * Also fires for programmatic setProgress calls from updateProgress with fromUser false,
         * so the time text and seek listeners follow playback, but only user drags seek.
         */
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            val position = view.progressToTime(progress)
            if (fromUser) {
                // 操作中，调节进度
                view.player?.seekToAccurate(position)
            }
            // 更新进度文本
            view.showProgressDuration(position)

            view.seekListeners.forEach {
                it.onProgressChanged(seekBar, position, fromUser)
            }
        }

        /**
         * Listeners get the time matching the seek bar's progress when the drag starts.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            view.seekListeners.forEach {
                it.onStartTrackingTouch(
                    seekBar,
                    view.progressToTime(seekBar.progress),
                )
            }
        }

        /**
         * Listeners get the time at release, and then playback is resumed through resumePlayback.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            view.seekListeners.forEach {
                it.onStopTrackingTouch(
                    seekBar,
                    view.progressToTime(seekBar.progress),
                )
            }
            // 恢复播放
            view.player?.resumePlayback()
        }
    }

    companion object {

        /**
         * Wraps dispatchClick so the lambda keeps a reference to the view.
         */
        private fun createMergedClickListener(view: PortraitPlayerControllerView): View.OnClickListener {
            return View.OnClickListener { v -> dispatchClick(view, v) }
        }

        /**
         * Compares by identity; a view matching no branch does nothing, but refreshHideDelay still
         * runs after every click.
         */
        private fun dispatchClick(
            view: PortraitPlayerControllerView,
            v: View
        ) {
            when {
                // A tap only shows the panel; tapping while it is shown does not hide it.
                v === view.indBar -> {
                    if (!view.layoutManager.isPanelShown()) {
                        // 面板未显示才显示
                        view.layoutManager.showPanel(true)
                    }
                }
                v === view.previousSideBarMenu -> {
                    view.onPreviousMenuClickListener?.invoke(v)
                }
                v === view.nextSideBarMenu -> {
                    view.onNextMenuClickListener?.invoke(v)
                }
                // 倍速
                v === view.speedMenu -> {
                    view.runIfSupported("Speed", condition = view.hasSpeedOptions()) {
                        view.applyNextSpeed()
                    }
                }
                // 字幕
                v === view.captionTypeMenu -> {
                    view.runIfSupported("CaptionType", condition = view.hasCaptionOptions()) {
                        view.applyNextCaptionType()
                    }
                }
                // 拼音
                v === view.pinyinMenu -> {
                    view.togglePinyin()
                }
                // 循环
                v === view.loopNumMenu -> {
                    view.runIfSupported("LoopNum", condition = view.hasLoopOptions()) {
                        view.applyNextLoopNum()
                    }
                }
                // 分享
                v === view.shareMenu -> {
                    view.onShareListener?.onShare()
                }
                // 喜欢
                v === view.likeMenu -> {
                    // Passes the state before the tap and does not flip it; the new state arrives
                    // through updateLikeState.
                    view.onLikeListener?.onLike(view.liked)
                }
                // 收藏
                v === view.collectMenu -> {
                    // Same as like: the current collected flag is reported and changes only
                    // through updateCollectState.
                    view.onCollectListener?.onCollect(view.collected)
                }
                // 开始
                v === view.playMenu -> {
                    // Starts playback through startPlaying, which also tags the next state update
                    // as "biz".
                    view.startPlaying()
                }
                // 回放
                v === view.replayMenu -> {
                    view.replay()
                }
                // 下一条播放
                v === view.nextMenu -> {
                    view.onNextListener?.onNext()
                }
            }
            // 待最后更新下次隐藏时间
            view.layoutManager.refreshHideDelay()
        }
    }
}
