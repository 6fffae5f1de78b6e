/*
 * Wraps an AliPlayer so that several listeners can share each callback, and tracks the player's
 * latest state for PlayerState queries. Each listener kind has its own list, an add/remove pair,
 * and one lazily built adapter that loops over the list. The adapter is installed on the wrapped
 * player when the list gains its first entry and cleared when the list empties. loadVid and
 * loadUrl set a source on the wrapped player, apply the autoplay, loop and mute flags, then call
 * prepare(). seekTo signals seek start and the seek-complete callback signals seek end to
 * OnSeekStateChangeListener subscribers; most other IPlayer and AliPlayer members forward
 * unchanged.
 */
package com.cyvarix.taoliapp.feat.player

import android.view.Surface
import android.view.SurfaceHolder
import com.aliyun.player.AliPlayer
import com.aliyun.player.FilterConfig
import com.aliyun.player.IPlayer
import com.aliyun.player.VidPlayerConfigGen
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.BitStreamSource
import com.aliyun.player.source.Definition
import com.aliyun.player.source.LiveSts
import com.aliyun.player.source.StsInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.aliyun.player.source.VidMps
import com.aliyun.player.source.VidSts
import com.aliyun.player.videoview.AliDisplayView
import com.cicada.player.utils.media.DrmCallback

/**
 * 对 AliPlayer 的包装，将播放器的各类回调分发给多个监听器。
 */
class IxrotorPlayer(val player: AliPlayer) : AliPlayer {
    companion object {
        /** Whether the player views log their state changes (set by IxrotorPlayerManager.init). */
        var enableLogs = false
    }

    /**
     * Last state value received from the wrapped player's state callback; it stays 0 until the
     * first callback arrives. All the is* helpers below read it through PlayerState.
     */
    var state = 0
    var source = ""

    // -1：未设置，0：url，1：vid
    var sourceType = -1

    /**
     * Builds a VidAuth source, hands it straight to the wrapped player and prepares it. When
     * autoChangeDefinition is false no definition list is set on the source.
     */
    fun loadVid(
        vid: String,
        autoPlay: Boolean = true,
        loop: Boolean = false,
        mute: Boolean = false,
        autoChangeDefinition: Boolean = true,
        preview: Int? = null,
    ) {
        // Recorded before the source is applied, so sourceType reads 1 even if setDataSource or
        // prepare fails.
        sourceType = 1
        val source = VidAuth().also {
            it.vid = vid
            it.playAuth = "凭证"
            it.region = "cn-shanghai"
            if (autoChangeDefinition) {
                it.definition = mutableListOf(Definition.DEFINITION_AUTO)
            }
        }
        // A null preview attaches no play config; for example, preview = 30 sets previewTime to 30
        // on a VidPlayerConfigGen, which becomes the source's playConfig.
        preview?.let { time ->
            val gen = VidPlayerConfigGen().also { it.previewTime = time }
            source.playConfig = gen
        }
        // Goes to the wrapped player because this class's own setDataSource overloads are empty.
        player.setDataSource(source)
        // These assignments go through setAutoPlay, setLoop and setMute, which forward to the
        // wrapped player, and they run before prepare() so they are in place for this preparation.
        isAutoPlay = autoPlay
        isLoop = loop
        isMute = mute
        prepare()
    }

    /**
     * URL counterpart of loadVid: it sets the source type, the source and the flags in the same
     * order, then prepares.
     */
    fun loadUrl(
        url: String,
        autoPlay: Boolean = true,
        loop: Boolean = false,
        mute: Boolean = false,
    ) {
        sourceType = 0
        this.player.setDataSource(UrlSource().also {
            it.uri = url
        })
        isAutoPlay = autoPlay
        isLoop = loop
        isMute = mute

        prepare()
    }

    /**
     * Receives onStateChange(true) when a seek begins through seekTo and onStateChange(false) when
     * the wrapped player reports that the seek has finished.
     */
    private val lifecycleListeners = mutableListOf<OnSeekStateChangeListener>()
    /**
     * Adding the same listener twice has no effect, so each subscriber is notified once per event.
     */
    fun addOnSeekStateChangeListener(listener: OnSeekStateChangeListener) {
        if (listener in lifecycleListeners) return
        lifecycleListeners.add(listener)
    }

    fun removeOnSeekStateChangeListener(listener: OnSeekStateChangeListener) {
        lifecycleListeners.remove(listener)
    }

    /**
     * In this class it is called only by the seek-complete listener registered in init, which
     * pairs it with the dispatchSeekStarted call made in seekTo.
     */
    fun dispatchSeekCompleted() {
        lifecycleListeners.forEach { it.onStateChange(false) }
    }

    fun dispatchSeekStarted() {
        lifecycleListeners.forEach { it.onStateChange(true) }
    }

    /**
     * The add/remove pattern below is the same for every callback kind. For example, adding A
     * makes the size 1, so the adapter is installed; adding B makes it 2, so nothing changes.
     * Removing A leaves 1, and removing B leaves 0, so the wrapped player's listener is set to
     * null.
     */
    private val stateChangedListeners = mutableListOf<IPlayer.OnStateChangedListener>()
    fun addOnStateChangedListener(listener: IPlayer.OnStateChangedListener) {
        if (listener in stateChangedListeners) return
        stateChangedListeners.add(listener)
        // The adapter is set only on the first addition, because later additions are already
        // reached by the same adapter iterating the list.
        if (stateChangedListeners.size == 1)
            player.setOnStateChangedListener(stateChangedAdapter)
    }

    fun removeOnStateChangedListener(listener: IPlayer.OnStateChangedListener) {
        stateChangedListeners.remove(listener)
        // Removing a listener that was never added still reaches this check, so it also clears the
        // wrapped player's listener when the list is empty.
        if (stateChangedListeners.size <= 0) {
            player.setOnStateChangedListener(null)
        }
    }

    /**
     * Built on first use and reused, so the object installed on the wrapped player is the same one
     * every time it is re-registered.
     */
    private val stateChangedAdapter by lazy {
        IPlayer.OnStateChangedListener { newState ->
            stateChangedListeners.forEach { it.onStateChanged(newState) }
        }
    }

    private val trackChangedListeners = mutableListOf<IPlayer.OnTrackChangedListener>()
    fun addOnTrackChangedListener(listener: IPlayer.OnTrackChangedListener) {
        if (listener in trackChangedListeners) return
        trackChangedListeners.add(listener)
        if (trackChangedListeners.size == 1)
            player.setOnTrackChangedListener(trackChangedAdapter)
    }

    fun removeOnTrackChangedListener(listener: IPlayer.OnTrackChangedListener) {
        trackChangedListeners.remove(listener)
        if (trackChangedListeners.size <= 0) {
            player.setOnTrackChangedListener(null)
        }
    }

    /**
     * A named class is used here because the interface has two callbacks, and a single lambda
     * cannot implement both.
     */
    private val trackChangedAdapter by lazy {
        TrackChangedAdapter(this)
    }

    /**
     * Completion, error, seek-complete, info, loading-status and prepared listeners follow the
     * same install-on-first, clear-on-last pattern described for state listeners.
     */
    private val completionListeners = mutableListOf<IPlayer.OnCompletionListener>()
    fun addOnCompletionListener(listener: IPlayer.OnCompletionListener) {
        if (listener in completionListeners) return
        completionListeners.add(listener)
        if (completionListeners.size == 1)
            player.setOnCompletionListener(completionAdapter)
    }

    fun removeOnCompletionListener(listener: IPlayer.OnCompletionListener) {
        completionListeners.remove(listener)
        if (completionListeners.size <= 0) {
            player.setOnCompletionListener(null)
        }
    }

    private val completionAdapter by lazy {
        IPlayer.OnCompletionListener { completionListeners.forEach { it.onCompletion() } }
    }

    private val errorListeners = mutableListOf<IPlayer.OnErrorListener>()
    fun addOnErrorListener(listener: IPlayer.OnErrorListener) {
        if (listener in errorListeners) return
        errorListeners.add(listener)
        if (errorListeners.size == 1)
            player.setOnErrorListener(errorAdapter)
    }

    fun removeOnErrorListener(listener: IPlayer.OnErrorListener) {
        errorListeners.remove(listener)
        if (errorListeners.size <= 0) {
            player.setOnErrorListener(null)
        }
    }

    private val errorAdapter by lazy {
        IPlayer.OnErrorListener { error ->
            errorListeners.forEach { it.onError(error) }
        }
    }

    /**
     * Besides external subscribers, this list holds the internal listener from init that turns
     * each completed seek into dispatchSeekCompleted.
     */
    private val seekCompleteListeners = mutableListOf<IPlayer.OnSeekCompleteListener>()
    fun addOnSeekCompleteListener(listener: IPlayer.OnSeekCompleteListener) {
        if (listener in seekCompleteListeners) return
        seekCompleteListeners.add(listener)
        if (seekCompleteListeners.size == 1)
            player.setOnSeekCompleteListener(seekCompleteAdapter)
    }

    fun removeOnSeekCompleteListener(listener: IPlayer.OnSeekCompleteListener) {
        seekCompleteListeners.remove(listener)
        if (seekCompleteListeners.size <= 0) {
            player.setOnSeekCompleteListener(null)
        }
    }

    private val seekCompleteAdapter by lazy {
        IPlayer.OnSeekCompleteListener {
            seekCompleteListeners.forEach { it.onSeekComplete() }
        }
    }

    private val infoListeners = mutableListOf<IPlayer.OnInfoListener>()
    fun addOnInfoListener(listener: IPlayer.OnInfoListener) {
        if (listener in infoListeners) return
        infoListeners.add(listener)
        if (infoListeners.size == 1)
            player.setOnInfoListener(infoAdapter)
    }

    fun removeOnInfoListener(listener: IPlayer.OnInfoListener) {
        infoListeners.remove(listener)
        if (infoListeners.size <= 0) {
            player.setOnInfoListener(null)
        }
    }

    private val infoAdapter by lazy {
        IPlayer.OnInfoListener { infobean ->
            infoListeners.forEach { it.onInfo(infobean) }
        }
    }

    private val loadingStatusListeners = mutableListOf<IPlayer.OnLoadingStatusListener>()
    fun addOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {
        if (listener in loadingStatusListeners) return
        loadingStatusListeners.add(listener)
        if (loadingStatusListeners.size == 1)
            player.setOnLoadingStatusListener(loadingStatusAdapter)
    }

    fun removeOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {
        loadingStatusListeners.remove(listener)
        if (loadingStatusListeners.size <= 0) {
            player.setOnLoadingStatusListener(null)
        }
    }

    /**
     * LoadingStatusAdapter fans begin, progress and end events out to every entry in
     * loadingStatusListeners.
     */
    private val loadingStatusAdapter by lazy {
        LoadingStatusAdapter(this)
    }

    private val preparedListeners = mutableListOf<IPlayer.OnPreparedListener>()
    fun addOnPreparedListener(listener: IPlayer.OnPreparedListener) {
        if (listener in preparedListeners) return
        preparedListeners.add(listener)
        if (preparedListeners.size == 1)
            player.setOnPreparedListener(preparedAdapter)
    }

    fun removeOnPreparedListener(listener: IPlayer.OnPreparedListener) {
        preparedListeners.remove(listener)
        if (preparedListeners.size <= 0) {
            player.setOnPreparedListener(null)
        }
    }

    private val preparedAdapter by lazy {
        IPlayer.OnPreparedListener { preparedListeners.forEach { it.onPrepared() } }
    }

    /**
     * Both internal listeners are anonymous lambdas that no caller holds, so they cannot be
     * removed. The wrapped player's state and seek-complete listeners therefore stay installed for
     * the life of the wrapper.
     */
    init {
        // Registered first, so it runs before any later state listener in the same dispatch, and
        // those listeners already see the new value through isPaused() and the other state
        // helpers.
        addOnStateChangedListener { state = it }
        // seek 完成时通知生命周期监听器
        addOnSeekCompleteListener { dispatchSeekCompleted() }
    }

    /**
     * The seek to 0 fires the seek-started notification before start() is called. The matching
     * seek-finished notification arrives later, through the seek-complete callback.
     */
    fun restartPlayback() {
        seekToAccurate(0)
        start()
    }

    /**
     * The first check covers a player that has not finished preparing: enabling autoplay makes
     * playback begin once preparation completes. The second check then calls start() directly in
     * the paused, buffering or ready-to-start states. In any other state, neither action is taken.
     */
    fun resumePlayback() {
        if (isPrepared() || isPreparing())
            isAutoPlay = true

        if (
            isPaused() ||
            isBuffering() ||
            isReadyToStart()
        ) {
            start()
        }
    }

    /**
     * These overloads accept a source and discard it, so a source passed through the wrapper does
     * nothing. Sources reach the wrapped player only through loadVid and loadUrl.
     */
    @Deprecated("use play*** function")
    override fun setDataSource(liveSts: LiveSts) {}

    @Deprecated("use play*** function")
    override fun setDataSource(vidSts: VidSts) {}

    @Deprecated("use play*** function")
    override fun setDataSource(vidMaps: VidMps) {}

    @Deprecated("use play*** function")
    override fun setDataSource(vidAuth: VidAuth) {}

    @Deprecated("use play*** function")
    override fun setDataSource(urlSource: UrlSource) {}

    @Deprecated("use play*** function")
    override fun setDataSource(bitStreamSource: BitStreamSource) {}

    /**
     * Each helper reads the cached state field, so the result reflects the most recent state
     * callback rather than a fresh query to the wrapped player.
     */
    fun isReadyToStart() = PlayerState.isReadyToStart(state)
    fun isPrepared() = PlayerState.isPrepared(state)
    fun isPreparing() = PlayerState.isPreparing(state)
    fun isBuffering() = PlayerState.isBuffering(state)
    fun isStarted() = PlayerState.isStarted(state)
    fun isPaused() = PlayerState.isPaused(state)
    fun isStopped() = PlayerState.isStopped(state)
    fun isCompleted() = PlayerState.isCompleted(state)

    // 播放器超类 AliPlayer 的子类的默认代理实现
    override fun getPlayerName() = player.getPlayerName()
    override fun isLoop() = player.isLoop()
    override fun setLoop(loop: Boolean) = player.setLoop(loop)
    override fun getMirrorMode() = player.getMirrorMode()
    override fun setMirrorMode(mode: IPlayer.MirrorMode?) = player.setMirrorMode(mode)
    override fun getNativeContextAddr() = player.getNativeContextAddr()

    @Deprecated(message = "Deprecated in Java")
    override fun currentTrack(index: Int) = player.currentTrack(index)
    override fun addExtSubtitle(uri: String?) = player.addExtSubtitle(uri)
    override fun setMaxAccurateSeekDelta(delta: Int) = player.setMaxAccurateSeekDelta(delta)
    override fun invokeComponent(component: String?) = player.invokeComponent(component)
    override fun getOption(option: IPlayer.Option?) = player.getOption(option)
    override fun getPropertyString(key: IPlayer.PropertyKey?) = player.getPropertyString(key)
    override fun getCacheFilePath(vid: String?, format: String?, definition: String?, index: Int) =
        player.getCacheFilePath(vid, format, definition, index)

    override fun setPreferPlayerName(name: String?) = player.setPreferPlayerName(name)
    override fun snapshot() = player.snapshot()

    override fun setSpeed(speed: Float) = player.setSpeed(speed)
    override fun getSpeed() = player.getSpeed()
    override fun setFilterConfig(filterConfig: FilterConfig?) = player.setFilterConfig(filterConfig)
    override fun updateFilterConfig(name: String?, filterOptions: FilterConfig.FilterOptions?) =
        player.updateFilterConfig(name, filterOptions)

    /**
     * Listener setters forwarded like this one keep the wrapped player's single-listener slot, so
     * only the kinds with add/remove pairs support several subscribers.
     */
    override fun setOnSubtitleDisplayListener(subtitleDisplayListener: IPlayer.OnSubtitleDisplayListener?) =
        player.setOnSubtitleDisplayListener(subtitleDisplayListener)

    override fun reset() = player.reset()
    override fun setVideoBackgroundColor(color: Int) = player.setVideoBackgroundColor(color)
    override fun selectTrack(index: Int) = player.selectTrack(index)
    override fun selectTrack(index: Int, accurate: Boolean) = player.selectTrack(index, accurate)
    override fun setSurface(surface: Surface?) = player.setSurface(surface)
    override fun setOnVideoSizeChangedListener(listener: IPlayer.OnVideoSizeChangedListener?) =
        player.setOnVideoSizeChangedListener(listener)

    override fun setOnVideoRenderedListener(listener: IPlayer.OnVideoRenderedListener?) =
        player.setOnVideoRenderedListener(listener)

    override fun selectExtSubtitle(trackIndex: Int, disabled: Boolean) =
        player.selectExtSubtitle(trackIndex, disabled)

    override fun setFilterInvalid(name: String?, invalid: Boolean) =
        player.setFilterInvalid(name, invalid)

    override fun currentTrack(type: TrackInfo.Type?) = player.currentTrack(type)
    override fun getRotateMode() = player.getRotateMode()
    override fun getVolume() = player.getVolume()
    override fun setFastStart(fastStart: Boolean) = player.setFastStart(fastStart)
    override fun stop() = player.stop()
    override fun setStreamDelayTime(delayMs: Int, type: Int) =
        player.setStreamDelayTime(delayMs, type)

    override fun getMediaInfo() = player.getMediaInfo()
    override fun setIPResolveType(ipResolveType: IPlayer.IPResolveType?) =
        player.setIPResolveType(ipResolveType)

    override fun setDefaultBandWidth(bandWidth: Int) = player.setDefaultBandWidth(bandWidth)
    /**
     * Calls the wrapped player directly. The autoplay flag already set on it decides whether
     * playback starts after preparation.
     */
    override fun prepare() = player.prepare()
    override fun setScaleMode(scaleMode: IPlayer.ScaleMode?) = player.setScaleMode(scaleMode)
    override fun surfaceChanged() = player.surfaceChanged()
    override fun getScaleMode() = player.getScaleMode()

    /**
     * This setter is ignored so that the wrapped player's slot keeps stateChangedAdapter, which
     * the state field and addOnStateChangedListener subscribers depend on. The other empty
     * listener setters below apply the same rule to their own adapters.
     */
    @Deprecated("use addOnStateChangedListener")
    override fun setOnStateChangedListener(listener: IPlayer.OnStateChangedListener) {}

    override fun setOnRenderFrameCallback(onRenderFrameCallback: IPlayer.OnRenderFrameCallback?) =
        player.setOnRenderFrameCallback(onRenderFrameCallback)

    override fun setOnChooseTrackIndexListener(onChooseTrackIndexListener: IPlayer.OnChooseTrackIndexListener?) =
        player.setOnChooseTrackIndexListener(onChooseTrackIndexListener)

    override fun isMute() = player.isMute()
    override fun setMute(mute: Boolean) = player.setMute(mute)
    override fun sendCustomEvent(action: String?) = player.sendCustomEvent(action)
    override fun updateStsInfo(stsInfo: StsInfo?) = player.updateStsInfo(stsInfo)
    override fun updateVidAuth(vidAuth: VidAuth?) = player.updateVidAuth(vidAuth)
    override fun setVideoTag(ints: IntArray?) = player.setVideoTag(ints)
    override fun setTraceId(traceId: String?) = player.setTraceId(traceId)

    @Deprecated("use addOnLoadingStatusListener")
    override fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {}

    override fun setVolume(volume: Float) = player.setVolume(volume)
    override fun setRenderFrameCallbackConfig(config: IPlayer.RenderFrameCallbackConfig?) =
        player.setRenderFrameCallbackConfig(config)

    override fun enableHardwareDecoder(enable: Boolean) = player.enableHardwareDecoder(enable)
    override fun setCacheConfig(config: CacheConfig?) = player.setCacheConfig(config)
    override fun reload() = player.reload()
    override fun getConfig() = player.getConfig()
    override fun setConfig(config: PlayerConfig?) = player.setConfig(config)
    override fun setOnVerifyTimeExpireCallback(callback: AliPlayer.OnVerifyTimeExpireCallback?) =
        player.setOnVerifyTimeExpireCallback(callback)

    @Deprecated(message = "Deprecated in Java")
    override fun redraw() = player.redraw()
    override fun getVideoWidth() = player.getVideoWidth()
    @Deprecated("use addOnSeekCompleteListener")
    override fun setOnSeekCompleteListener(listener: IPlayer.OnSeekCompleteListener) {}

    override fun getVideoHeight() = player.getVideoHeight()

    @Deprecated("use addOnInfoListener")
    override fun setOnInfoListener(listener: IPlayer.OnInfoListener) {}

    override fun setOnRenderingStartListener(listener: IPlayer.OnRenderingStartListener?) =
        player.setOnRenderingStartListener(listener)

    override fun setOnSeiDataListener(listener: IPlayer.OnSeiDataListener?) =
        player.setOnSeiDataListener(listener)

    /**
     * The seek-started notification is sent before the request reaches the wrapped player, so
     * subscribers already see the seek as in progress when its completion callback arrives.
     */
    override fun seekTo(position: Long) {
        dispatchSeekStarted()
        player.seekTo(position)
    }

    /**
     * Behaves like the single-argument overload, but passes the seek mode through to the wrapped
     * player.
     */
    override fun seekTo(position: Long, mode: IPlayer.SeekMode) {
        dispatchSeekStarted()
        player.seekTo(position, mode)
    }

    /**
     * Used by restartPlayback, and passes IPlayer.SeekMode.Accurate through the two-argument
     * seekTo.
     */
    fun seekToAccurate(position: Long) =
        seekTo(position, IPlayer.SeekMode.Accurate)

    override fun start() = player.start()
    override fun clearScreen() = player.clearScreen()
    override fun setDisplay(surfaceHolder: SurfaceHolder?) = player.setDisplay(surfaceHolder)
    override fun setDisplayView(displayView: AliDisplayView?) = player.setDisplayView(displayView)
    override fun getDuration() = player.getDuration()
    override fun getVideoRotation() = player.getVideoRotation()
    override fun setRotateMode(mode: IPlayer.RotateMode?) = player.setRotateMode(mode)
    override fun setOnTrackReadyListener(trackReadyListener: IPlayer.OnTrackReadyListener?) =
        player.setOnTrackReadyListener(trackReadyListener)

    override fun setOnSnapShotListener(snapShotListener: IPlayer.OnSnapShotListener?) =
        player.setOnSnapShotListener(snapShotListener)

    /**
     * The flag is read from the wrapped player on every call, so loadVid, loadUrl and
     * resumePlayback all work on the same value.
     */
    override fun isAutoPlay() = player.isAutoPlay()
    override fun setAutoPlay(autoPlay: Boolean) = player.setAutoPlay(autoPlay)
    @Deprecated("use addOnPreparedListener")
    override fun setOnPreparedListener(listener: IPlayer.OnPreparedListener) {}

    override fun setOnPreRenderFrameCallback(onPreRenderFrameCallback: IPlayer.OnPreRenderFrameCallback?) =
        player.setOnPreRenderFrameCallback(onPreRenderFrameCallback)

    @Deprecated("use addOnErrorListener")
    override fun setOnErrorListener(listener: IPlayer.OnErrorListener) {}

    override fun pause() = player.pause()

    override fun setDrmCallback(callback: DrmCallback?) = player.setDrmCallback(callback)

    @Deprecated("use addOnTrackChangedListener")
    override fun setOnTrackChangedListener(listener: IPlayer.OnTrackChangedListener) {}

    @Deprecated("use addOnCompletionListener")
    override fun setOnCompletionListener(listener: IPlayer.OnCompletionListener) {}

    override fun setOnReportEventListener(listener: IPlayer.OnReportEventListener?) =
        player.setOnReportEventListener(listener)

    /**
     * Only the wrapped player is released; the listener lists and their adapters stay as they are
     * in this object.
     */
    override fun release() = player.release()
    override fun getCacheFilePath(url: String?) = player.getCacheFilePath(url)

    /**
     * Nested classes can read the outer class's private lists, so each callback loops over the
     * live loadingStatusListeners list at the moment it fires.
     */
    private class LoadingStatusAdapter(private val player: IxrotorPlayer) :
        IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() =
            player.loadingStatusListeners.forEach { it.onLoadingBegin() }

        override fun onLoadingProgress(percent: Int, speed: Float) =
            player.loadingStatusListeners.forEach { it.onLoadingProgress(percent, speed) }

        override fun onLoadingEnd() =
            player.loadingStatusListeners.forEach { it.onLoadingEnd() }
    }

    /**
     * Reports track-switch success and failure to every registered track listener, passing the
     * TrackInfo and, on failure, the ErrorInfo unchanged.
     */
    private class TrackChangedAdapter(private val player: IxrotorPlayer) :
        IPlayer.OnTrackChangedListener {
        override fun onChangedSuccess(trackInfo: TrackInfo) =
            player.trackChangedListeners.forEach { it.onChangedSuccess(trackInfo) }

        override fun onChangedFail(trackInfo: TrackInfo, errorInfo: ErrorInfo) =
            player.trackChangedListeners.forEach { it.onChangedFail(trackInfo, errorInfo) }
    }
}
