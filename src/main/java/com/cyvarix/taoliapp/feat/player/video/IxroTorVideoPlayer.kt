/*
 * Wraps a Media3 ExoPlayer behind the Aliyun AliPlayer interface, so code written against IPlayer
 * can play HLS and progressive URLs through ExoPlayer. A URL enters through setDataSource or
 * playInternal, which builds an OkHttp-backed or default data source, optionally wrapped in a disk
 * cache, then an HLS or progressive MediaSource, and hands it to the player. ExoPlayer callbacks
 * reach playListener, which updates the LiveData fields and translates events into Aliyun state
 * codes and listener calls. While playback runs, a main-thread poller reports the position every
 * 300 ms. The player is built lazily and must first be touched on the main thread.
 */
package com.cyvarix.taoliapp.feat.player.video

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.aliyun.player.AliPlayer
import com.aliyun.player.FilterConfig
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.BitStreamSource
import com.aliyun.player.source.LiveSts
import com.aliyun.player.source.StsInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.aliyun.player.source.VidMps
import com.aliyun.player.source.VidSts
import com.aliyun.player.videoview.AliDisplayView
import com.blankj.utilcode.util.Utils
import com.cicada.player.utils.media.DrmCallback
import cache.CacheHelper
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered with PlayerManager through createInstance; getShared returns whatever instance
 * PlayerManager reports as current. Many AliPlayer overrides here return null, zero or nothing;
 * only those that touch exoPlayer or the listener fields change behaviour.
 */
@UnstableApi
class IxroTorVideoPlayer : AliPlayer {

    companion object {

        const val TAG = "IxroTorVideoPlayer"

        /**
         * Millisecond thresholds passed to DefaultLoadControl in createLoadControl: buffer at
         * least 1.5 s, at most 5 s, start playback after 0.3 s, and resume after a rebuffer once
         * 1.5 s is buffered.
         */
        object BufferDefaults {
            const val MIN_BUFFER_MS = 1500
            const val MAX_BUFFER_MS = 5000
            const val MIN_PLAYBACK_MS = 300
            const val MIN_REBUFFER_MS = 1500
        }

        /**
         * Sent as the User-Agent by both the OkHttp and the DefaultHttpDataSource paths in
         * createDataSourceFactory.
         */
        const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36"
        /**
         * Used as the connect, read and write timeout of the OkHttp client and as the connect and
         * read timeout of DefaultHttpDataSource.
         */
        const val TIMEOUT_MS = 5_000L

        private val APPLICATION by lazy {
            Utils.getApp()
        }

        val application get() = APPLICATION

        /**
         * Returns the instance PlayerManager.current() selects, which need not be one made by
         * createInstance in the caller's scope.
         */
        fun getShared(): IxroTorVideoPlayer = PlayerManager.get().current()

        /**
         * A prefix test, so both "http" and "https" URLs count as HTTP; a null URL gives false.
         */
        fun isHttpUrl(url: String?) = url?.startsWith("http") == true
        /**
         * The cache key is the full URI string, so the same resource with a different query string
         * is cached as a separate entry.
         */
        private fun cacheKeyOf(dataSpec: DataSpec) = dataSpec.uri.toString()

        /**
         * Always creates a fresh player and tracks it, so callers that want the shared one use
         * getShared instead.
         */
        fun createInstance(): IxroTorVideoPlayer {
            return IxroTorVideoPlayer().also { PlayerManager.get().track(it) }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, and buildExoPlayer calls checkMainThread, so the
     * first read of exoPlayer from any other thread throws IllegalStateException.
     */
    private val playerLazy = lazy(LazyThreadSafetyMode.NONE) {
        buildExoPlayer()
    }

    private val exoPlayer: ExoPlayer get() = playerLazy.value
    /**
     * One OkHttp client per player, built on first HTTP use and shared by every OkHttpDataSource
     * this instance creates.
     */
    private val dataSourceFactoryProvider = lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build()
    }

    private val dataSourceFactory: OkHttpClient get() = dataSourceFactoryProvider.value

    /**
     * Each of these accessors reads exoPlayer, so calling any of them is enough to build the
     * player.
     */
    fun getCurrentMediaItem2(): MediaItem? = exoPlayer.currentMediaItem
    fun getCurrentPosition2(): Long = exoPlayer.currentPosition
    fun isPlaying2():Boolean = exoPlayer.isPlaying
    fun getPlayWhenReady2():Boolean = exoPlayer.playWhenReady

    fun setPlayWhenReady2(playWhenReady:Boolean){
        exoPlayer.playWhenReady = playWhenReady
    }

    /**
     * Mirrors ExoPlayer's playback state; it is set from Player.Listener callbacks, which arrive
     * on the main looper because the player is built there.
     */
    val stateLiveData = MutableLiveData(Player.STATE_IDLE)

    /**
     * A null value, possible only if the LiveData is cleared externally, counts as neither idle
     * nor ended.
     */
    fun isIdleOrEnded(): Boolean = when (stateLiveData.value) {
        Player.STATE_IDLE, Player.STATE_ENDED -> true
        else -> false
    }

    /**
     * Mirrors ExoPlayer's isPlaying; ProgressPoller reads it to decide whether to keep polling.
     */
    val playingLiveData = MutableLiveData<Boolean>(false)

    fun play2() {
        exoPlayer.play()
    }

    /**
     * From idle or ended, seekTo(0) rewinds and, because this class's seekTo starts playback of a
     * paused player, already resumes; play2 afterwards does the same for the other cases.
     */
    fun togglePlayPause() {
        checkMainThread()
        if (isPlaying2()) {
            pause()
        } else {
            if (isIdleOrEnded()) {
                seekTo(0)
            }
            play2()
        }
    }

    /**
     * Stops polling and detaches playListener before release so no callback reaches this object
     * after the ExoPlayer is gone.
     */
    fun releasePlayer() {
        checkMainThread()
        stopProgressPolling()
        exoPlayer.removeListener(playListener)
        exoPlayer.release()
    }

    /**
     * Holds the old position, new position and discontinuity reason of the latest
     * onPositionDiscontinuity callback.
     */
    val positionLiveData =
        MutableLiveData<Triple<Player.PositionInfo, Player.PositionInfo, Int>>()

    /**
     * Listeners are held weakly, so a caller must keep its own strong reference; once a listener
     * is collected its callbacks stop without any error.
     */
    private var loadingListenerRef: WeakReference<IPlayer.OnLoadingStatusListener>? = null
    private var completionListenerRef: WeakReference<IPlayer.OnCompletionListener>? = null
    private var preparedListenerRef: WeakReference<IPlayer.OnPreparedListener>? = null
    private var errorListenerRef: WeakReference<IPlayer.OnErrorListener>? = null
    private var seekListenerRef: WeakReference<IPlayer.OnSeekCompleteListener>? = null
    private var infoListenerRef: WeakReference<IPlayer.OnInfoListener>? = null
    private var videoSizeListenerRef: WeakReference<IPlayer.OnVideoSizeChangedListener>? = null
    private var renderingStartListenerRef: WeakReference<IPlayer.OnRenderingStartListener>? = null
    private var stateListenerRef: WeakReference<IPlayer.OnStateChangedListener>? = null

    /**
     * Set by playInternal to the requested URL and emptied on STATE_ENDED.
     */
    var currentUrl: String? = null
        private set
    /**
     * Set by playInternal so the first STATE_READY after a new source sends one extra state change
     * ahead of the prepared notification.
     */
    private var preparePending = false
    private var speed = 1f
    private var muted = false
    /**
     * A negative value means no volume has been saved; setMute and toggleMute store the pre-mute
     * volume here and it survives unmuting so playInternal can reapply it.
     */
    private var savedVolume = -1f
    private val progressPoller = ProgressPoller()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a ProgressPoller run is scheduled or running; it guards against posting the
     * poller twice.
     */
    private val pollingActive = AtomicBoolean(false)

    /**
     * The single listener added in buildExoPlayer; every callback first updates the LiveData
     * fields, then forwards to the Aliyun-style listeners.
     */
    private val playListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            playingLiveData.value = isPlaying
            onExoIsPlaying(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            stateLiveData.value = playbackState
            onExoPlaybackState(playbackState)
        }

        // Reports the error state, then an ErrorInfo whose code is always ERROR_UNKNOWN; the
        // ExoPlayer error code name travels in extra and the exception message in msg.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            stateListenerRef?.get()?.onStateChanged(IPlayer.error)
            val e = ErrorInfo()
            e.code = ErrorCode.ERROR_UNKNOWN
            e.msg = error.message
            e.extra = PlaybackException.getErrorCodeName(error.errorCode)
            errorListenerRef?.get()?.onError(e)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            positionLiveData.value = Triple(oldPosition, newPosition, reason)
            // Only user seeks signal seek completion; automatic transitions such as a loop restart
            // update positionLiveData but not the seek listener.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                seekListenerRef?.get()?.onSeekComplete()
            }
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            renderingStartListenerRef?.get()?.onRenderingStart()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            videoSizeListenerRef?.get()?.onVideoSizeChanged(
                videoSize.width,
                videoSize.height,
            )
        }
    }

    /**
     * Self-rescheduling main-thread task that reports the position every 300 ms and ends itself as
     * soon as playingLiveData is no longer true.
     */
    inner class ProgressPoller : Runnable {
        override fun run() {
            if (playingLiveData.value != true) {
                pollingActive.set(false)
                return
            }
            // Succeeds only while pollingActive is already true, so a run that outlives
            // stopProgressPolling returns without rescheduling.
            if (!pollingActive.compareAndSet(true, true)) {
                return
            }
            reportPosition()
            // Removing first keeps at most one pending post of this runnable in the handler queue.
            handler.removeCallbacks(this)
            handler.postDelayed(this, 300L)
        }
    }

    private fun reportPosition() {
        val info = InfoBean(InfoCode.CurrentPosition, getCurrentPosition2(), null)
        infoListenerRef?.get()?.onInfo(info)
    }

    /**
     * The compare-and-set from false to true lets only the first caller post the poller; later
     * calls while it is active do nothing.
     */
    private fun startProgressPolling() {
        if (pollingActive.compareAndSet(false, true)) {
            handler.removeCallbacks(progressPoller)
            handler.post(progressPoller)
        }
    }

    private fun stopProgressPolling() {
        pollingActive.set(false)
        handler.removeCallbacks(progressPoller)
    }

    // Maps ExoPlayer playback states onto the Aliyun state codes
    private fun onExoPlaybackState(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                stateListenerRef?.get()?.onStateChanged(IPlayer.idle)
            }

            Player.STATE_BUFFERING -> {
                loadingListenerRef?.get()?.onLoadingBegin()
                stateListenerRef?.get()?.onStateChanged(8)
            }

            Player.STATE_READY -> {
                // Only the first READY after playInternal sends the extra state 1, because the
                // flag is cleared here.
                if (preparePending) {
                    preparePending = false
                    stateListenerRef?.get()?.onStateChanged(1)
                }
                // READY is entered after each buffering phase too, so the prepared state,
                // onPrepared and onLoadingEnd can fire more than once per source.
                stateListenerRef?.get()?.onStateChanged(IPlayer.prepared)
                preparedListenerRef?.get()?.onPrepared()
                loadingListenerRef?.get()?.onLoadingEnd()
            }

            Player.STATE_ENDED -> {
                stateListenerRef?.get()?.onStateChanged(IPlayer.stopped)
                stateListenerRef?.get()?.onStateChanged(IPlayer.completion)
                completionListenerRef?.get()?.onCompletion()
                // Clearing the URL on completion lets callers see that nothing is loaded; polling
                // also stops here because playback has ended.
                currentUrl = ""
                stopProgressPolling()
            }

            else -> {
                stateListenerRef?.get()?.onStateChanged(-1)
            }
        }
    }

    private fun onExoIsPlaying(playing: Boolean) {
        if (playing) {
            stateListenerRef?.get()?.onStateChanged(IPlayer.started)
            startProgressPolling()
        } else {
            // When playback stops because the media ended, STATE_ENDED already reported stopped
            // and completion, so no paused state is sent on top.
            if (stateLiveData.value != Player.STATE_ENDED) {
                stateListenerRef?.get()?.onStateChanged(IPlayer.paused)
            }
            stopProgressPolling()
        }
    }

    /**
     * Shared by the HLS and progressive factories in buildMediaSource; it makes retries back off
     * and needs only one retry before a load error may be raised.
     */
    private val loadErrorHandlingPolicy = object : DefaultLoadErrorHandlingPolicy() {
        override fun getRetryDelayMsFor(
            info: LoadErrorHandlingPolicy.LoadErrorInfo
        ): Long {
            val base = 1000L
            val max = 5000L
            // Doubles from one second and caps at five: errorCount 1 gives 1000 ms, 2 gives 2000,
            // 3 gives 4000, 4 gives min(8000, 5000) = 5000.
            return minOf(base * (1 shl (info.errorCount - 1)), max)
        }

        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return 1
        }
    }

    private fun createLoadControl(): DefaultLoadControl {
        // Keeps 3 s of already played media behind the playhead, trimmed from a keyframe, and lets
        // the time thresholds in BufferDefaults override the byte target when they disagree.
        return DefaultLoadControl.Builder()
            .setAllocator(createAllocator())
            .setBufferDurationsMs(
                BufferDefaults.MIN_BUFFER_MS,
                BufferDefaults.MAX_BUFFER_MS,
                BufferDefaults.MIN_PLAYBACK_MS,
                BufferDefaults.MIN_REBUFFER_MS
            )
            .setBackBuffer(3000, true)
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    /**
     * Trims memory on reset, hands out 512 KiB segments and preallocates 8 of them, so 4 MiB is
     * reserved up front.
     */
    private fun createAllocator(): DefaultAllocator {
        return DefaultAllocator(
            true,
            512 * 1024,
            8
        )
    }

    /**
     * Compares loopers, so any thread without the main looper fails, including background threads
     * that have their own looper.
     */
    private fun checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("This method must be called on the main thread")
        }
    }

    override fun prepare() {
        exoPlayer.prepare()
    }

    override fun setDataSource(sts: LiveSts?) {

    }

    override fun clearScreen() {}
    override fun reset() {
        exoPlayer.prepare()
        exoPlayer.play()
    }

    private fun createDataSourceFactory(
        isHttp: Boolean,
        useCache: Boolean
    ): DataSource.Factory {

        val upstream: DataSource.Factory =
            if (isHttp) {
                // HTTP and HTTPS URLs go through OkHttp with fixed request headers;
                // "Accept-Encoding: identity" asks the server for uncompressed bytes.
                OkHttpDataSource.Factory(dataSourceFactory).apply {
                    setUserAgent(USER_AGENT)
                    setDefaultRequestProperties(
                        mapOf(
                            "Accept" to "*/*",
                            "Accept-Encoding" to "identity",
                            "Connection" to "keep-alive",
                            "Accept-Language" to "zh-CN,zh;q=0.9",
                        )
                    )
                }
            } else {
                // Any other URL goes through DefaultDataSource, which picks a handler by URI
                // scheme and uses the given HTTP factory only if such a URL reaches it.
                val ctx = application.applicationContext
                DefaultHttpDataSource.Factory().apply {
                    setUserAgent(USER_AGENT)
                    setAllowCrossProtocolRedirects(true)
                    setConnectTimeoutMs(TIMEOUT_MS.toInt())
                    setReadTimeoutMs(TIMEOUT_MS.toInt())
                }.let {
                    DefaultDataSource.Factory(ctx, it)
                }
            }

        // The cache wraps whichever upstream was chosen, so file and content URIs can be cached
        // too when useCache is set.
        return if (useCache) wrapWithCache(upstream) else upstream
    }

    /**
     * Runs only through playerLazy on first use; the main-thread check ties the player's callback
     * looper to the main thread.
     */
    private fun buildExoPlayer(): ExoPlayer {
        checkMainThread()
        return ExoPlayer.Builder(application)
            .setLoadControl(createLoadControl())
            .setRenderersFactory(DefaultRenderersFactory(application).apply {
                // Lets the player try a fallback decoder when the preferred one fails to
                // initialise.
                setEnableDecoderFallback(true)
                // A zero joining time means no video-joining period is applied when video
                // renderers are enabled.
                setAllowedVideoJoiningTimeMs(0L)
            })
            .build().apply {
                addListener(playListener)
                // Called once, when the player is first built; in playInternal the player is
                // touched before buildMediaSource, so this runs before wrapWithCache reads the
                // cache.
                CacheHelper.instance.ensureCache()
            }
    }

    /**
     * Reads go to the cache first through FileDataSource and fall back to upstream, while data
     * fetched upstream is written to the cache through the sink.
     */
    private fun wrapWithCache(upstream: DataSource.Factory): DataSource.Factory {
        val cache = CacheHelper.instance.cache()
        // Cached data is split into files of at most 1 MiB each.
        val sink = CacheDataSink.Factory()
            .setCache(cache)
            .setFragmentSize(1024L * 1024L)

        // Requests whose length is unset bypass the cache entirely; all others are keyed by
        // cacheKeyOf.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(sink)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)
            .setCacheKeyFactory { spec -> cacheKeyOf(spec) }
    }

    /**
     * Only hands the instance to PlayerManager; the ExoPlayer itself is released in releasePlayer.
     */
    override fun release() {
        PlayerManager.get().releaseOwner(this)
    }

    private fun buildMediaSource(url: String, useCache: Boolean): MediaSource {
        val dsf = createDataSourceFactory(isHttpUrl(url), useCache)
        // The extension is checked at the end of the URI path, so an .m3u8 URL with a query
        // string still uses the HLS source.
        return if (Uri.parse(url).path?.endsWith(".m3u8", ignoreCase = true) == true) {
            // Chunkless preparation lets the player prepare from playlist information without
            // first downloading segments, where the playlist allows it.
            HlsMediaSource.Factory(dsf)
                .setAllowChunklessPreparation(true)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .createMediaSource(MediaItem.fromUri(url))
        } else {
            // The load control is consulted each time another 1 MiB has been loaded.
            ProgressiveMediaSource.Factory(dsf)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .createMediaSource(MediaItem.fromUri(url))
        }
    }

    /**
     * Main entry for playing a URL: a null or empty URL returns before any state changes,
     * otherwise it replaces the current source and prepares it.
     */
    fun playInternal(
        url: String?,
        startPositionMs: Long = 0L,
        playWhenReady: Boolean = false,
        useCache: Boolean = false,
        loop: Boolean = false,
        forcePlay: Boolean = false
    ) {
        if (url.isNullOrEmpty()) return
        checkMainThread()
        // Other players are asked to stop before this one takes a new source.
        PlayerManager.get().stopOthers()
        // Setting the flag before prepare means the first STATE_READY triggered by this source
        // sees it.
        preparePending = true
        currentUrl = url
        // Reading exoPlayer here builds the player on first use, before the media source is
        // created.
        exoPlayer.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        val mediaSource = buildMediaSource(url, useCache)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()

        // With playWhenReady false, startPositionMs and the saved volume are not applied at all.
        exoPlayer.playWhenReady = playWhenReady
        if (playWhenReady) {
            // A volume saved by setMute or toggleMute is restored unless forcePlay is set or the
            // player is muted.
            if (!forcePlay && !muted && savedVolume >= 0f) exoPlayer.volume = savedVolume
            // A start position of 0 or less means play from the beginning without a seek.
            if (startPositionMs > 0L) exoPlayer.seekTo(startPositionMs)
            exoPlayer.play()
        }
    }

    fun playUrlSource(
        source: UrlSource?,
        startPlayNow: Boolean,
        loop: Boolean,
        forcePlay: Boolean,
    ) {
        // Returns silently for a null source, null URI or empty URI; URL sources are always played
        // with the cache on.
        val url = source?.uri?.takeIf { it.isNotEmpty() } ?: return
        playInternal(
            url = url,
            startPositionMs = 0L,
            playWhenReady = startPlayNow,
            useCache = true,
            loop = loop,
            forcePlay = forcePlay,
        )
    }

    override fun setDataSource(auth: VidAuth?) {

    }

    override fun setDataSource(mps: VidMps?) {

    }

    override fun setDataSource(sts: VidSts?) {

    }

    /** A URL source plays through [playUrlSource] with the player's auto-play and loop settings. */
    override fun setDataSource(source: UrlSource?) {
        // isAutoPlay in this class always returns false, so this overload only prepares and never
        // starts playback.
        setDataSource(source, isAutoPlay, isLoop, false)
    }

    fun setDataSource(
        source: UrlSource?,
        startPlayNow: Boolean,
        loop: Boolean,
        forcePlay: Boolean
    ) {
        playUrlSource(source, startPlayNow, loop, forcePlay)
    }

    override fun getDuration(): Long {
        return exoPlayer.duration
    }

    override fun getScaleMode(): IPlayer.ScaleMode? {
        return null
    }

    override fun addExtSubtitle(url: String?) {}
    /**
     * Only REPEAT_MODE_ONE is used for looping, replaying the current item.
     */
    override fun setLoop(loop: Boolean) {
        exoPlayer.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun isLoop(): Boolean {
        // Reports looping for both repeat-one and repeat-all, so a repeat mode set directly on
        // ExoPlayer is also counted.
        return exoPlayer.repeatMode == Player.REPEAT_MODE_ALL ||
                exoPlayer.repeatMode == Player.REPEAT_MODE_ONE
    }

    override fun isMute(): Boolean {
        return muted
    }

    @Deprecated("Deprecated in Java")
    override fun currentTrack(i: Int): TrackInfo? {
        return null
    }

    override fun setDisplayView(displayView: AliDisplayView?) {

    }

    override fun currentTrack(type: TrackInfo.Type?): TrackInfo? {
        return null
    }

    override fun getPlayerName(): String? {
        return exoPlayer.currentMediaItem?.mediaMetadata?.title?.toString()
    }

    override fun setVideoTag(arr: IntArray?) {

    }

    override fun setDisplay(holder: SurfaceHolder?) {
        exoPlayer.setVideoSurfaceHolder(holder)
    }

    override fun getSpeed(): Float {
        return exoPlayer.playbackParameters.speed
    }

    override fun selectExtSubtitle(index: Int, isSelect: Boolean) {

    }

    /**
     * Loads and prepares an HTTP or HTTPS URL into the cache without playing; it replaces the
     * current source but leaves currentUrl and preparePending as they were.
     */
    override fun preloadVideo(url: String?) {
        if (url.isNullOrEmpty() || !isHttpUrl(url)) return
        checkMainThread()
        PlayerManager.get().stopOthers()
        val mediaSource = buildMediaSource(url, true)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = false
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun getOption(option: IPlayer.Option?): Any? {
        return null
    }

    override fun setCacheConfig(cacheConfig: CacheConfig?) {

    }

    override fun updateStsInfo(info: StsInfo?) {

    }

    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun setOnSeiDataListener(listener: IPlayer.OnSeiDataListener?) {

    }

    override fun reload() {
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun setDefaultBandWidth(bandwidth: Int) {

    }

    override fun getConfig(): PlayerConfig? {
        return null
    }

    override fun setOnStateChangedListener(listener: IPlayer.OnStateChangedListener?) {
        // Stored weakly like the other listeners; passing null removes the previous one.
        stateListenerRef = if (listener != null) WeakReference(listener) else null
    }

    /**
     * Muting saves the current volume and sets 0; unmuting restores it. Example: at volume 0.6,
     * setMute(true) saves 0.6 and sets 0.0, and setMute(false) sets 0.6 again.
     */
    override fun setMute(isMute: Boolean) {

        // A repeated call with the same value returns here, so a second mute cannot overwrite the
        // saved volume with 0.
        if (muted == isMute) return

        this.muted = isMute

        exoPlayer.volume = if (muted) {
            savedVolume = exoPlayer.volume
            0.0f
        } else {
            if (savedVolume >= 0f) savedVolume else 1.0f
        }
    }

    override fun getRotateMode(): IPlayer.RotateMode? {
        return null
    }

    override fun getMirrorMode(): IPlayer.MirrorMode? {
        return null
    }

    override fun getPropertyString(key: IPlayer.PropertyKey?): String? {
        return null
    }

    override fun snapshot() {

    }

    override fun setMaxAccurateSeekDelta(delta: Int) {

    }

    /**
     * The speed applies to ExoPlayer at once; getSpeed reads it back from the player's playback
     * parameters.
     */
    override fun setSpeed(speed: Float) {
        this.speed = speed
        exoPlayer.setPlaybackSpeed(speed)
    }

    override fun setRotateMode(mode: IPlayer.RotateMode?) {

    }

    override fun setOnReportEventListener(listener: IPlayer.OnReportEventListener?) {

    }

    override fun invokeComponent(parameter: String?) {

    }

    override fun isAutoPlay(): Boolean {
        return false
    }

    override fun setAutoPlay(autoPlay: Boolean) {

    }

    override fun setOnTrackChangedListener(listener: IPlayer.OnTrackChangedListener?) {

    }

    override fun setOnTrackReadyListener(listener: IPlayer.OnTrackReadyListener?) {

    }

    override fun setOnSnapShotListener(listener: IPlayer.OnSnapShotListener?) {

    }

    override fun setOnPreRenderFrameCallback(callback: IPlayer.OnPreRenderFrameCallback?) {

    }

    override fun getCacheFilePath(url: String?): String? {
        return CacheHelper.instance.cacheDir().absolutePath
    }

    override fun surfaceChanged() {

    }

    override fun updateVidAuth(auth: VidAuth?) {

    }

    override fun getCacheFilePath(
        vid: String?,
        format: String?,
        definition: String?,
        previewTime: Int
    ): String? {
        return CacheHelper.instance.cacheDir().absolutePath
    }

    override fun setConfig(config: PlayerConfig?) {

    }

    override fun setOnRenderFrameCallback(callback: IPlayer.OnRenderFrameCallback?) {

    }

    override fun setOnVideoRenderedListener(listener: IPlayer.OnVideoRenderedListener?) {

    }

    override fun setRenderFrameCallbackConfig(config: IPlayer.RenderFrameCallbackConfig?) {

    }

    override fun setMirrorMode(value: IPlayer.MirrorMode?) {

    }

    override fun start() {
        // Rewinds from idle or ended before playing, so a finished video starts over from the
        // beginning.
        if (isIdleOrEnded()) seekTo(0)
        exoPlayer.play()
    }

    override fun getVideoWidth(): Int {
        val surfaceSize = exoPlayer.surfaceSize
        return surfaceSize.width
    }

    override fun setFastStart(fast: Boolean) {

    }

    override fun getVolume(): Float {
        return exoPlayer.volume
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun setDrmCallback(callback: DrmCallback?) {

    }

    override fun getNativeContextAddr(): Long {
        return 0L
    }

    override fun sendCustomEvent(key: String?) {

    }

    override fun selectTrack(index: Int) {

    }

    override fun selectTrack(index: Int, safe: Boolean) {

    }

    override fun stop() {
        // The stopped state is reported before ExoPlayer stops, so listeners hear it even though
        // ExoPlayer's own state change then reports idle.
        stateListenerRef?.get()?.onStateChanged(IPlayer.stopped)
        exoPlayer.stop()
    }

    override fun getVideoHeight(): Int {
        val surfaceSize = exoPlayer.surfaceSize
        return surfaceSize.height
    }

    override fun setOnPreparedListener(listener: IPlayer.OnPreparedListener?) {
        preparedListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun setOnVideoSizeChangedListener(listener: IPlayer.OnVideoSizeChangedListener?) {
        videoSizeListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun setOnSubtitleDisplayListener(listener: IPlayer.OnSubtitleDisplayListener?) {

    }

    override fun setOnChooseTrackIndexListener(listener: IPlayer.OnChooseTrackIndexListener?) {

    }

    override fun setIPResolveType(type: IPlayer.IPResolveType?) {

    }

    /**
     * A seek on a paused player also starts playback, because play is called whenever the player
     * is not playing.
     */
    override fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        if (!exoPlayer.isPlaying) {
            exoPlayer.play()
        }
    }

    override fun setStreamDelayTime(min: Int, max: Int) {

    }

    override fun setFilterConfig(config: FilterConfig?) {

    }

    override fun setPreferPlayerName(playerName: String?) {

    }

    override fun setOnRenderingStartListener(listener: IPlayer.OnRenderingStartListener?) {
        renderingStartListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun updateFilterConfig(
        name: String?,
        options: FilterConfig.FilterOptions?
    ) {

    }

    override fun setDataSource(source: BitStreamSource?) {

    }

    override fun setSurface(surface: Surface?) {
        exoPlayer.setVideoSurface(surface)
    }

    /**
     * The seek mode is ignored; this behaves like seekTo(position), resuming playback if the
     * player is paused.
     */
    override fun seekTo(pos: Long, mode: IPlayer.SeekMode?) {
        exoPlayer.seekTo(pos)
        if (!exoPlayer.isPlaying) {
            exoPlayer.play()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun redraw()= Unit

    override fun setFilterInvalid(name: String?, invalid: Boolean) {

    }

    /**
     * Returns the player to an empty state that can be reused: no media, no surface, speed 1 and
     * mute cleared, while the ExoPlayer instance and its listener stay in place.
     */
    override fun resetPlayer() {
        checkMainThread()
        stopProgressPolling()
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        exoPlayer.setVideoSurface(null)
        exoPlayer.clearVideoSurface()
        exoPlayer.setPlaybackSpeed(1.0f)
        // Restores the pre-mute volume, or 1.0 if none was saved, before the mute flag and the
        // saved volume are cleared.
        if (muted) exoPlayer.volume = if (savedVolume >= 0f) savedVolume else 1.0f
        muted = false
        savedVolume = -1f
    }

    override fun setVideoBackgroundColor(color: Int) {

    }

    /**
     * Flips the mute state each call and returns the new one; unlike setMute there is no early
     * exit, so the saved volume is replaced on every mute.
     */
    fun toggleMute(): Boolean {
        muted = !muted
        exoPlayer.volume = if (muted) {
            savedVolume = exoPlayer.volume
            0.0f
        } else {
            if (savedVolume >= 0f) savedVolume else 1.0f
        }
        return muted
    }

    override fun setScaleMode(mode: IPlayer.ScaleMode?) {

    }

    override fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener?) {
        loadingListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun getVideoRotation(): Int {
        return 0
    }

    override fun setOnCompletionListener(listener: IPlayer.OnCompletionListener?) {
        completionListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun setOnErrorListener(listener: IPlayer.OnErrorListener?) {
        errorListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun enableHardwareDecoder(enable: Boolean) {

    }

    override fun setTraceId(traceId: String?) {

    }

    override fun setOnVerifyTimeExpireCallback(callback: AliPlayer.OnVerifyTimeExpireCallback?) {

    }

    override fun setOnSeekCompleteListener(listener: IPlayer.OnSeekCompleteListener?) {
        seekListenerRef = if (listener != null) WeakReference(listener) else null
    }

    override fun setOnInfoListener(listener: IPlayer.OnInfoListener?) {
        infoListenerRef = if (listener != null) WeakReference(listener) else null
    }
}
