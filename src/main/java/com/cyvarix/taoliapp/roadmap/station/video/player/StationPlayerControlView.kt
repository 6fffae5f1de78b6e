/*
 * Provides a FrameLayout that inflates the station playback control layout and reacts to taps on
 * its play button and on its speed, caption type, pinyin, loop-count and indicator areas.
 * Assigning player subscribes one shared state listener, which swaps the play/pause icon and
 * records the raw state that togglePlay later reads. Speed, caption type and loop count each cycle
 * through a list given by the matching set…List method: a tap moves to the next entry, wraps to
 * the first, redraws through the property setter and calls the listener. Show, hide and sidebar
 * handling go to StationPlayerControlLayoutManager, and onClick calls resetHideCallbacks after
 * every tap.
 */
package com.cyvarix.taoliapp.roadmap.station.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.player.IPlayer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnLoopNumberChangeListener
import com.cyvarix.taoliapp.feat.player.OnPinyinStateChangeListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import com.cyvarix.taoliapp.feat.player.IxrotorPlayer
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * @Classname StationPlayerControlView
 * 驿站场所的控制界面
 */
class StationPlayerControlView @JvmOverloads constructor(
   context: Context, attr: AttributeSet? = null,  defStyleInt:Int = 0
): FrameLayout(context, attr, defStyleInt), View.OnClickListener {

   //实例化操作
   private val layoutManager: StationPlayerControlLayoutManager by lazy {
        // Built on first access, which can be the call in onDetachedFromWindow if nothing touched
        // it earlier.
        StationPlayerControlLayoutManager(this)
   }

    //视图相关的控件
    private val playBtn: ImageView by lazy {
        // Each view is found on first access and the !! throws if the id is missing, so none may
        // be read before the inflate in init.
        findViewById<ImageView>(R.id.playBtn)!!
    }

    private val speedRoot: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.llSpeed)!!
    }

    private val speedTextView: TextView by lazy {
        findViewById<TextView>(R.id.tvSpeed)!!
    }

    private val captionTypeRoot: ViewGroup by lazy{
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

    //监听事件
    private val onPlayerCommonListener: IPlayer.OnStateChangedListener by lazy {
        // Kept as a single lazy instance so that the same object is passed to both
        // addOnStateChangedListener and removeOnStateChangedListener.
        IPlayer.OnStateChangedListener {
            handlePlayerState(it)
        }
    }

    init {
        // The inflate must run before setupListeners, because that method reads the lazy views,
        // and they need the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_station_player_view_control, this)
        setupListeners()
    }

    //player的属性
    var player: IxrotorPlayer? = null
        set(value) {
            // The old player is detached before the new one is attached; assigning null only
            // detaches, and assigning the same player again removes and re-adds the listener.
            if (field != null) {
                removePlayerListener(field)
            }
            if (value != null) {
                initPlayerListener(value)
            }
            field = value
        }

    /**
     * Last raw state from the player callback; it stays 0 until the first callback, so togglePlay
     * does nothing before then.
     */
    private var playerState = 0

    /**
     * The list is stored before speed is set; for example, listOf(1f, 1.5f, 2f) with initial 1f
     * shows "1.0X".
     */
    fun setSpeedSupportList(list:List<Float>, initial:Float){
        speedSupportList = list
        speed = initial
    }
    //倍速
    private var speedSupportList: List<Float>? = null
    /**
     * The setter ignores a value equal to the current one, so the text redraws only on a real
     * change; -1f means no speed set yet.
     */
    var speed:Float = -1f
        set(value) {
            if (field == value) return
            changeSpeedView(value)
            field = value
        }
    var onSpeedChangeListener : OnSpeedChangeListener? = null


    //字幕
    private var captionSupportTypeList: List<Int>? = null
    /**
     * Caption types missing from this map reach setImageResource as resource 0.
     */
    private val captionTypeDrawRes = linkedMapOf<Int, Int>(
        1 to R.drawable.station_ic_cap_type_zh_and_en,
        2 to R.drawable.station_ic_caption_type_chinese
    )

    fun setSupportCaptionTypeList(list: List<Int>, initial: Int) {
        captionSupportTypeList = list
        captionType = initial
    }

    var onCaptionTypeChangeListener : OnCaptionTypeChangeListener? = null
    /**
     * Because the setter skips equal values, an initial of 0 passed to setSupportCaptionTypeList
     * leaves the icon unchanged.
     */
    var captionType: Int = 0
        set(value) {
            if (field == value) return
            changeCaptionView(value)
            field = value
        }

    //拼音
    var pinyinState = false
        set(value) {
            // Unlike the other setters there is no equality check, so every assignment redraws the
            // icon.
            changePinyinStateView(value)
            field = value
        }
    var onPinyinStateChangListener: OnPinyinStateChangeListener? = null

    //循环模式
    private var loopNumSupportList: List<Int>? = null
    var loopNum: Int = 0
        set(value) {
            // The getter returns the field, so this is the same equality skip used by speed and
            // captionType.
            if (loopNum == value) return
            changeLoopNumView(value)
            field = value
        }

    fun setSupportLoopNumList(list: List<Int>, initial: Int) {
        loopNumSupportList = list
        loopNum = initial
    }
    var onLoopNumberChangListener: OnLoopNumberChangeListener? = null

    //循环模式图标
    private val loopNumDrawRes = linkedMapOf<Int, Int>(
        1 to R.drawable.video_detail_ic_loop_model_normal,
        3 to R.drawable.video_detail_ic_loop_model_repeat_3,
        Int.MAX_VALUE to R.drawable.video_detail_ic_loop_model_repeat_1 ,
    )

    //点击事件
    private fun setupListeners(){
        playBtn.setOnClickListener(this)
        speedRoot.setOnClickListener(this)
        captionTypeRoot.setOnClickListener(this)
        pinyinRoot.setOnClickListener(this)
        loopNumRoot.setOnClickListener(this)
        indicatorRoot.setOnClickListener(this)
    }

    private  fun initPlayerListener(player: IxrotorPlayer?){
        player?.addOnStateChangedListener(onPlayerCommonListener)
    }

    private  fun removePlayerListener(player: IxrotorPlayer?){
        player?.removeOnStateChangedListener(onPlayerCommonListener)
    }

    /**
     * The icon depends on whether PlayerState counts the state as started, and the state is kept
     * for togglePlay.
     */
    private fun handlePlayerState(state:Int){
        playBtn.setImageResource(
            if (PlayerState.isStarted(state)) com.taoliweilai.ixrotor.R.drawable.svg_video_play
            else com.taoliweilai.ixrotor.R.drawable.svg_video_pause
        )
        playerState = state
    }

    /**
     * isSideBarShow, isShow, show, hide, showSidebar and hideSidebar delegate to the layout
     * manager; only show also resets the hide callbacks.
     */
    fun isSideBarShow():Boolean = layoutManager.isSidebarShow()

    fun isShow():Boolean = layoutManager.isShow()
    fun show(){
        layoutManager.show()
        layoutManager.resetHideCallbacks()
    }

    fun hide(){
        layoutManager.hide()
    }

    fun showSidebar(){
        layoutManager.showSidebar()
    }

    fun hideSidebar(){
        layoutManager.hideSidebar()
    }

    override fun onClick(v: View) {
        // Each branch compares the clicked view by equality against the lazily found views.
        when(v){
            indicatorRoot -> {
                // A tap on the indicator only opens the sidebar and never closes it.
                if (!layoutManager.isSidebarShow()){
                    layoutManager.showSidebar()
                }
            }
            speedRoot -> {
                if (isSupportSpeedChange()) {
                    switchNextSpeed()
                }else{
                    "No support data is set".logd("IxrotorPlayer")
                }
            }
            captionTypeRoot -> {
                if (isSupportCaptionTypeChange()){
                    switchNextCaptionType()
                }else{
                    "No support data is set ".logd("IxrotorPlayer")

                }
            }
            pinyinRoot -> {
                switchPinyinState()
            }
            loopNumRoot -> {
                if (isSupportLoopNumChange()){
                    switchNextLoopNum()
                }else {
                    "No support data is set".logd("IxrotorPlayer")
                }
            }
            playBtn ->{
                togglePlay()
            }
        }
        // Runs for every click, including ignored ones such as a speed tap with no list set.
        layoutManager.resetHideCallbacks()
    }

    private fun togglePlay(){
        player?.run {
            // 2: prepared, 3: started, 4: paused, 6: completion
            when(playerState) {
                // Any other state, including the initial 0, leaves the player untouched; the icon
                // changes later through the state callback, not here.
                2 -> start()
                3 -> pause()
                4, 6 -> start()
            }
        }

    }
    /**
     * 是否支持切换速度
     */
    private fun isSupportSpeedChange(): Boolean = !speedSupportList.isNullOrEmpty()

    /**
     * 切换到下一个速度
     */
    private fun switchNextSpeed() {
        val speed = getNextSpeed()
        if (speed != null) {
            changePlayerSpeed(speed)
        }
    }

    /**
     * 获取下一个速度
     */
    private fun getNextSpeed(): Float? {
        if (!isSupportSpeedChange()) return null
        speedSupportList?.run {
            // indexOf gives -1 when the current speed is not in the list, so nextIndex is 0 and
            // the first entry is chosen; with [1.0, 1.5, 2.0] at 2.0, nextIndex 3 wraps to index
            // 0, giving 1.0.
            val nextIndex = indexOf(speed) + 1
            return this[if (nextIndex >= this.size) {
                0
            } else {
                nextIndex
            }]
        }
        return null
    }

    /**
     * 切换速度
     */
    private fun changePlayerSpeed(speed: Float) {
        // Without a player the speed, the text and the listener all stay unchanged.
        player?.let {
            it.setSpeed(speed)
            this.speed = speed
            onSpeedChangeListener?.onChange(speed)
        }
    }

    /**
     * 改变速度视图
     */
    private fun changeSpeedView(speed: Float) {
        // 1.5f renders as "1.5X" and 1f as "1.0X", because Float's toString is used.
        speedTextView.text = "${speed}X"
    }

    /**
     * 是否支持字幕切换
     */
    private fun isSupportCaptionTypeChange(): Boolean = !captionSupportTypeList.isNullOrEmpty()

    /**
     * 切换为下一个字幕类型
     */
    private fun switchNextCaptionType(){
        // captionType is assigned before the listener runs, so the listener reads the new value;
        // no player is needed, unlike speed.
        getNextCaptionType()?.apply {
            captionType = this
            onCaptionTypeChangeListener?.onChange(captionType)
        }
    }

    /**
     * 获取下一个字幕类型
     */
    private fun getNextCaptionType(): Int?{
        if (!isSupportCaptionTypeChange()) return null
        captionSupportTypeList?.run {
            val nextIndex = indexOf(captionType) + 1
            // Same wrap rule as speed: with [1, 2] at type 2, nextIndex 2 wraps to 0, giving 1.
            return this[if (nextIndex >= this.size) 0 else nextIndex]
        }
        return null
    }

    /**
     * 改变字幕视图
     */
    private fun changeCaptionView(captionType: Int){
        captionTypeImgView.setImageResource(captionTypeDrawRes[captionType] ?: 0)
    }

    /**
     * 切换拼音状态
     */
    private fun switchPinyinState(){
        // Toggled without a player check, and the listener gets the value after the flip.
        pinyinState = !pinyinState
        onPinyinStateChangListener?.onPinyinStateChange(pinyinState)
    }

    /**
     * 改变拼音视图
     */
    private fun changePinyinStateView(pinyinState: Boolean){
        pinyinImgView.setImageResource(if (pinyinState) R.drawable.ic_pinyin_open else R.drawable.ic_pinyin_close)
    }


    /**
     * 是否支持循环模式
     */
    private fun isSupportLoopNumChange(): Boolean = !loopNumSupportList.isNullOrEmpty()

    /**
     * 切换到下一个循环播放模式
     */
    private fun switchNextLoopNum() {
        // loopNum is updated before the listener is called, so both report the same value.
        getNextLoopNum()?.run {
            loopNum = this
            onLoopNumberChangListener?.onLoopNumbChange(loopNum)
        }
    }

    /**
     * 获取下一个循环播放模式
     */
    private fun getNextLoopNum(): Int? {
        if (!isSupportLoopNumChange()) return null
        loopNumSupportList?.run {
            val nextIndex = indexOf(loopNum) + 1
            // With [1, 3, Int.MAX_VALUE] at 3, nextIndex 2 picks Int.MAX_VALUE; one more tap wraps
            // to 1.
            return this[if (nextIndex >= this.size) 0 else nextIndex]
        }
        return null
    }

    /**
     * 改变循环播放视图
     */
    private fun changeLoopNumView(loopNum: Int) {
        // Loop counts other than the map keys 1, 3 and Int.MAX_VALUE pass resource 0.
        loopNumImgView.setImageResource(loopNumDrawRes[loopNum] ?: 0)
    }

    override  fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Forwarded after the view's own detach handling, so the layout manager gets the same
        // lifecycle hook.
        layoutManager.onDetachedFromWindow()
    }

}
