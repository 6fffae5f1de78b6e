/*
 * A FrameLayout overlay inflates the station player control layout, mirrors an IxrotorPlayer's
 * state and playback position, and lets the user cycle speed, caption type, pinyin and loop count.
 * Assigning `player` moves one shared listener object from the old player to the new one. That
 * listener routes the prepared state into duration capture and CurrentPosition info into a
 * countdown ring and remaining-seconds text. Speed, caption type and loop count only cycle after
 * their supported list is set through the matching setSupport method; a click picks the next
 * entry, redraws through the property setter and notifies the matching listener. Showing and
 * hiding of the overlay and sidebar go to ChannelPlayerControlLayoutManager, and every handled
 * click restarts its hide timer.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.logd

class ChannelPlayerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Maps caption type values to icons; a type with no entry ends up as resource 0 in
     * changeCaptionView.
     */
    private val captionTypeDrawRes: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Maps loop counts to icons, with Int.MAX_VALUE as a key next to 1 and 3.
     */
    private val loopNumDrawRes: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Milliseconds, captured when the player reports prepared; it stays 0 before that, and
     * durationToProgress divides by it.
     */
    private var videoDuration: Long = 0

    private var playerState: Int = IPlayer.idle

    /**
     * The setter detaches the shared listener from the previous player before attaching it to the
     * new one, so this view is registered on at most one player; assigning null only detaches.
     */
    var player: IxrotorPlayer? = null
        set(value) {
            field?.let {
                removePlayerListener(it)
            }
            value?.let {
                initPlayerListener(it)
            }
            field = value
        }

    private val layoutManager by lazy {
        ChannelPlayerControlLayoutManager(this)
    }

    /**
     * Each of these lazy lookups uses !!, so it throws if the inflated layout lacks the id; they
     * must not be touched before the inflate call in init.
     */
    private val playBtn by lazy {
        findViewById<ImageView>(R.id.playBtn)!!
    }

    val sidebarAndIndContainer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.sidebarAndIndContainer)!!
    }

    private val speedRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.llSpeed)!!
    }
    private val speedTextView: TextView by lazy {
        findViewById<TextView>(R.id.tvSpeed)!!
    }

    private val captionTypeRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.llCaptionType)!!
    }
    private val captionTypeImgView: ImageView by lazy {
        findViewById<ImageView>(R.id.ivCaptionType)!!
    }

    private val pinyinRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.llPinyin)!!
    }
    private val pinyinImgView: ImageView by lazy {
        findViewById<ImageView>(R.id.ivPinyin)!!
    }

    private val loopNumRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.llLoopNum)!!
    }
    private val loopNumImgView: ImageView by lazy {
        findViewById<ImageView>(R.id.ivLoopNum)!!
    }

    private val indicatorRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.indicator)!!
    }

    val countdownRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.countdownRoot)!!
    }

    private val countdownProgress: CircularProgressIndicator by lazy {
        findViewById<CircularProgressIndicator>(R.id.countdownProgress)!!
    }

    private val countdownTextView: TextView by lazy {
        findViewById<TextView>(R.id.countdownText)!!
    }

    /**
     * One object implements both listener interfaces, so add and remove pass the same instance;
     * the lazy delegate keeps that identity stable across player swaps.
     */
    private val onPlayerCommonListener by lazy {
        object : IPlayer.OnStateChangedListener, IPlayer.OnInfoListener {
            override fun onInfo(info: InfoBean) {
                handleMediaInfo(info)
            }

            override fun onStateChanged(newState: Int) {
                handlePlayerState(newState)
            }

        }
    }

    /**
     * Null until setSpeedSupportList is called; while it is null or empty, a speed click only
     * logs.
     */
    private var speedSupportList: List<Float>? = null
    /**
     * Starts at -1; the setter redraws the text only when the value actually changes.
     */
    var speed: Float = -1f
        set(value) {
            if (field != value) {
                changeSpeedView(value)
                field = value
            }
        }

    private var captionSupportTypeList: List<Int>? = null
    var onCaptionTypeChangeListener: OnCaptionTypeChangeListener? = null
    /**
     * Starts at 0, so setting 0 later does not call changeCaptionView and the icon keeps its
     * layout default.
     */
    var captionType: Int = 0
        set(value) {
            if (field != value) {
                changeCaptionView(value)
                field = value
            }
        }


    /**
     * Unlike speed, caption type and loop count, this setter redraws even when the value is
     * unchanged.
     */
    var pinyinState: Boolean = false
        set(value) {
            changePinyinStateView(value)
            field = value
        }
    var onPinyinStateChangListener: OnPinyinStateChangeListener? = null


    private var loopNumSupportList: List<Int>? = null
    var onLoopNumberChangListener: OnLoopNumberChangeListener? = null
    var loopNum: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            changeLoopNumView(value)
            field = value
        }

    var onSpeedChangeListener: OnSpeedChangeListener? = null

    /**
     * The icon tables are filled before inflating, and inflating must come before setupListeners
     * because the lazy view lookups need the inflated children.
     */
    init {
        captionTypeDrawRes[1] = R.drawable.station_ic_cap_type_zh_and_en
        captionTypeDrawRes[2] = R.drawable.station_ic_caption_type_chinese

        loopNumDrawRes[1] = R.drawable.video_detail_ic_loop_model_normal
        loopNumDrawRes[3] = R.drawable.video_detail_ic_loop_model_repeat_3
        loopNumDrawRes[Int.MAX_VALUE] = R.drawable.video_detail_ic_loop_model_repeat_1

        LayoutInflater.from(context).inflate(R.layout.layout_station_player_view_control, this)
        setupListeners()
    }

    /**
     * If the player or its duration is null, videoDuration and the text stay as they were.
     * Example: duration 125000 ms gives 125.0f, shown as "125s".
     */
    private fun updateVideoDuration() {
        ("视频时长："+ player?.duration).logd("StandardControlView")
        player?.duration?.let { duration ->
            videoDuration = duration

            // 设置倒计时文本为初始秒数，不带小数
            val initialSeconds = videoDuration / 1000.0f
            countdownTextView.text = "${initialSeconds.toInt()}s"
        }
    }

    /**
     * Only CurrentPosition info is handled, and its extraValue is read as the position in
     * milliseconds.
     */
    internal fun handleMediaInfo(info: InfoBean) {
        when (info.code) {
            InfoCode.CurrentPosition -> {
                val currentPosition: Long = info.extraValue
                "播放进度: CurrentPosition=$currentPosition, videoDuration=$videoDuration".logd("StandardControlView")

                updateSeekBar(currentPosition)
            }

            else -> {
            }
        }
    }

    /**
     * The argument is the current position. Example: videoDuration 60000, position 15000 and a max
     * of 100 give progress 25 and the text "45s".
     */
    private fun updateSeekBar(duration: Long) {
        // 确保我们显示正确的进度百分比
        val progress = durationToProgress(duration)
        countdownProgress.progress = progress

        // 计算并显示剩余秒数（不带小数点）
        val remainingMs = videoDuration - duration
        val remainingSeconds = remainingMs / 1000.0f
        countdownTextView.text = "${remainingSeconds.toInt()}s"
    }

    /**
     * Scales position over duration to the indicator's max. With videoDuration still 0, the Double
     * division gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
     */
    private fun durationToProgress(duration: Long): Int {
        return (duration.toDouble() / videoDuration * countdownProgress.max).toInt()
    }

    private fun setupListeners() {
        playBtn.setOnClickListener(this)
        speedRoot.setOnClickListener(this)
        captionTypeRoot.setOnClickListener(this)
        pinyinRoot.setOnClickListener(this)
        loopNumRoot.setOnClickListener(this)
        indicatorRoot.setOnClickListener(this)
    }

    /**
     * The list is stored before speed is set. Setting speed here only updates the text; it neither
     * pushes the value to the player nor notifies onSpeedChangeListener.
     */
    fun setSpeedSupportList(list: List<Float>, initial: Float) {
        speedSupportList = list
        speed = initial
    }

    fun setSupportCaptionTypeList(list: List<Int>, initial: Int) {
        captionSupportTypeList = list
        captionType = initial
    }

    fun setSupportLoopNumList(list: List<Int>, initial: Int) {
        loopNumSupportList = list
        loopNum = initial
    }

    private fun initPlayerListener(player: IxrotorPlayer?) {
        player?.addOnInfoListener(onPlayerCommonListener)
        player?.addOnStateChangedListener(onPlayerCommonListener)
    }

    private fun removePlayerListener(player: IxrotorPlayer?) {
        player?.removeOnInfoListener(onPlayerCommonListener)
        player?.removeOnStateChangedListener(onPlayerCommonListener)
    }

    /**
     * On prepared, the duration is captured first. The play button icon is then chosen for every
     * state: svg_video_play when PlayerState reports started, svg_video_pause otherwise.
     */
    internal fun handlePlayerState(newState: Int) {
        when (newState) {
            IPlayer.prepared -> {
                updateVideoDuration()
            }

            else -> {

            }
        }

        playBtn.setImageResource(
            if (PlayerState.isStarted(newState)) {
                com.taoliweilai.ixrotor.R.drawable.svg_video_play
            } else {
                com.taoliweilai.ixrotor.R.drawable.svg_video_pause
            }
        )

        playerState = newState
    }

    /**
     * Hides caption, pinyin and loop controls; the speed control keeps whatever visibility it has.
     */
    fun hideSideBarContentExceptSpeed() {
        captionTypeRoot.visibility = INVISIBLE
        pinyinRoot.visibility = INVISIBLE
        loopNumRoot.visibility = INVISIBLE
    }

    fun isSideBarShow() = layoutManager.isSidebarShow()

    fun isShow() = layoutManager.isShow()

    /**
     * Shows the overlay, then restarts the auto-hide timer so it runs from this moment.
     */
    fun show() {
        layoutManager.show()
        layoutManager.resetHideCallbacks()
    }

    fun hide() {
        layoutManager.hide()
    }

    fun showSidebar() {
        layoutManager.showSidebar()
    }

    fun hideSidebar() {
        layoutManager.hideSidebar()
    }

    /**
     * Dispatch compares the clicked view by identity against the lazily found roots.
     */
    override fun onClick(v: View) {
        when (v) {
            indicatorRoot -> {
                // 在关闭侧边栏状态，点击指示器，才打开侧边栏
                if (!layoutManager.isSidebarShow()) {
                    layoutManager.showSidebar()
                }
            }


            speedRoot -> {
                if (isSupportSpeedChange()) {
                    switchNextSpeed()
                } else {
                    "No support data is set".logd("IxrotorPlayer")
                }
            }


            captionTypeRoot -> {
                if (isSupportCaptionTypeChange()) {
                    switchNextCaptionType()
                } else {
                    "No support data is set ".logd("IxrotorPlayer")
                }
            }

            pinyinRoot -> {
                switchPinyinState()
            }

            loopNumRoot -> {
                if (isSupportLoopNumChange()) {
                    switchNextLoopNum()
                } else {
                    "No support data is set".logd("IxrotorPlayer")
                }
            }

            playBtn -> {
                togglePlay()
            }

            else -> {
            }
        }

        // Runs after every branch, including clicks that only logged or matched nothing.
        layoutManager.resetHideCallbacks()
    }

    /**
     * Prepared, paused and completion states start playback, and started pauses it; other states
     * and a null player do nothing.
     */
    private fun togglePlay() {
        player?.let {
            when (it.state) {
                IPlayer.prepared,
                IPlayer.paused,
                IPlayer.completion -> {
                    it.start()
                }

                IPlayer.started -> {
                    it.pause()
                }

                else -> {

                }
            }
        }
    }

    private fun isSupportSpeedChange() = !speedSupportList.isNullOrEmpty()

    private fun switchNextSpeed() {
        val nextSpeed = getNextSpeed() ?: return

        changePlayerSpeed(nextSpeed)
    }

    /**
     * indexOf gives -1 when the current speed is not in the list, so the first entry is picked.
     * Example: list [0.75, 1.0, 1.5] with speed 1.5 gives index 3, which wraps to 0.75.
     */
    private fun getNextSpeed(): Float? {
        if (!isSupportSpeedChange()) {
            return null
        }

        val speedSupportList = speedSupportList!!
        val nextIndex = speedSupportList.indexOf(speed) + 1

        return speedSupportList[if (nextIndex >= speedSupportList.size) 0 else nextIndex]
    }

    /**
     * Without a player, neither the view nor the listener changes. The player gets the speed
     * first, then the property redraws the text, then the listener is told.
     */
    private fun changePlayerSpeed(speed: Float) {
        player?.let {
            it.speed = speed
            this.speed = speed

            onSpeedChangeListener?.onChange(speed)
        }
    }

    private fun changeSpeedView(speed: Float) {
        // Example: 1.5 shows "1.5X" and 1.0 shows "1.0X".
        val speedTxt = speed.toString() + "X"
        speedTextView.text = speedTxt
    }

    private fun isSupportCaptionTypeChange() = !captionSupportTypeList.isNullOrEmpty()

    /**
     * Unlike speed, this works without a player and only updates the icon and the listener.
     */
    private fun switchNextCaptionType() {
        val nextCaptionType = getNextCaptionType() ?: return

        captionType = nextCaptionType

        onCaptionTypeChangeListener?.onChange(nextCaptionType)
    }

    private fun getNextCaptionType(): Int? {
        if (!isSupportCaptionTypeChange()) {
            return null
        }

        val captionSupportTypeList = captionSupportTypeList!!
        val nextIndex = captionSupportTypeList.indexOf(captionType) + 1
        return captionSupportTypeList[if (nextIndex >= captionSupportTypeList.size) 0 else nextIndex]
    }

    private fun changeCaptionView(captionType: Int) {
        captionTypeImgView.setImageResource(captionTypeDrawRes[captionType] ?: 0)
    }

    /**
     * Flips the state through the setter, which redraws the icon, and only then notifies the
     * listener with the new value.
     */
    private fun switchPinyinState() {
        pinyinState = !pinyinState
        onPinyinStateChangListener?.onPinyinStateChange(pinyinState)
    }

    private fun changePinyinStateView(pinyinState: Boolean) {
        pinyinImgView.setImageResource(if (pinyinState) R.drawable.ic_pinyin_open else R.drawable.ic_pinyin_close)
    }

    private fun isSupportLoopNumChange() = !loopNumSupportList.isNullOrEmpty()

    private fun switchNextLoopNum() {
        val nextLoopNum = getNextLoopNum() ?: return

        loopNum = nextLoopNum
        onLoopNumberChangListener?.onLoopNumbChange(nextLoopNum)
    }

    /**
     * Wraps the same way as getNextSpeed. Example: list [1, 3, Int.MAX_VALUE] with loopNum
     * Int.MAX_VALUE wraps to 1.
     */
    private fun getNextLoopNum(): Int? {
        if (!isSupportLoopNumChange()) {
            return null
        }

        val loopNumSupportList = loopNumSupportList!!
        val nextIndex = loopNumSupportList.indexOf(loopNum) + 1
        return loopNumSupportList[if (nextIndex >= loopNumSupportList.size) 0 else nextIndex]
    }

    private fun changeLoopNumView(loopNum: Int) {
        loopNumImgView.setImageResource(loopNumDrawRes[loopNum] ?: 0)
    }

    /**
     * Forwards the detach to the layout manager after the framework's own handling.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager.onDetachedFromWindow()
    }
}
