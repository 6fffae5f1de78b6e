package com.cyvarix.taoliapp.feat.player

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.fx.common.util.LogHelper as AppLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 播放器管理类
 */
@SuppressLint("UnsafeOptInUsageError")
class AudioPlayerManagers {

    /**
     * 初始化播放器
     */
    val player by lazy {
        // This must stay lazy: playListener is set further down, so building the player eagerly
        // would add it before it exists.
        ExoPlayer.Builder(applicationProvider).build().apply {
            // 添加播放监听
            addListener(playListener)
        }
    }

    /**
     * 播放速率
     */
    private var playbackSpeed = 1.0f

    /**
     * 播放状态
     */
    val playbackState = MutableLiveData<Int>()
    /**
     * 是否正在播放
     */
    val isPlayingLiveData = MutableLiveData<Boolean>()
    /**
     * 当前位置
     */
    val positionInfo =
        MutableLiveData<Triple<Player.PositionInfo, Player.PositionInfo, Int>>()

    /**
     * The callbacks set LiveData.value, which works only on the main thread, so the player must be
     * built on the main thread.
     */
    private val playListener = object : Player.Listener {

        /**
         * 是否正在播放
         *
         * @param isPlaying Boolean
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            AppLogger.log("$TAG onIsPlayingChanged isPlaying:$isPlaying")
            isPlayingLiveData.value = isPlaying
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            AppLogger.log("$TAG onPlaybackStateChanged playbackState:$playbackState")
            this@AudioPlayerManagers.playbackState.value = playbackState
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            AppLogger.log("$TAG onPositionDiscontinuity reason:$reason")
            positionInfo.value = Triple(oldPosition, newPosition, reason)
        }
    }

    /**
     * 获取当前位置
     */
    fun getCurrentPosition(): Long = requirePlayer().currentPosition

    /**
     * 获取当前播放时长
     */
    fun getDuration(): Long = requirePlayer().duration

    /**
     * 获取当前播放状态值
     */
    fun getCurrentPlaybackState(): Int? = playbackState.value

    /**
     * 开始播放
     */
    fun play() = requirePlayer().play()

    /**
     * 暂停播放
     */
    fun pause() = requirePlayer().pause()

    /**
     * 停止播放
     */
    fun stop() = requirePlayer().stop()

    /**
     * 切换播放/暂停
     */
    fun togglePlayPause() {
        when {
            isPlaying() -> pause()
            // From idle or ended, this rewinds and prepares but does not call play().
            isIdleOrEnded() -> seekTo(0L)
            else -> play()
        }
    }

    /**
     *  重置并跳转
     *  @param position Long 单位毫秒
     */
    fun seekTo(position: Long) {
        AppLogger.log("$TAG seekTo playbackState:${playbackState.value}, position:${player.currentPosition}, duration:${player.duration}")
        // playbackState stays null until the first callback, so prepare is skipped if no state
        // change has arrived yet.
        if (isIdleOrEnded()) {
            requirePlayer().prepare()
        }
        player.seekTo(position)
    }

    /**
     *  直接跳转，不重新准备
     *  @param position Long 单位毫秒
     */
    fun seekToPosition(position: Long) {
        // This never prepares, so on an idle or ended player it only moves the position.
        requirePlayer().seekTo(position)
    }

    /**
     * 释放播放器
     */
    fun release() {
        // The lazy player is not rebuilt, so this manager cannot be used after release.
        requirePlayer().release()
    }

    /**
     * 播放网络url
     *
     * @param url String
     * @param autoPlay 是否自动播放
     * @param useCache 是否启用缓存
     */
    fun playUrl(url: String?, autoPlay: Boolean = false, useCache: Boolean = false) {
        // A null or empty url is ignored, and whatever media is loaded stays.
        if (url.isNullOrEmpty()) return

        val dataSourceFactory = createDataSourceFactory(useCache)

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        // This replaces the current media. Without autoPlay it stays paused at the start once
        // prepared.
        requirePlayer().setMediaSource(mediaSource)
        requirePlayer().prepare()
        if (autoPlay) play()
    }

    /**
     * 播放网络列表
     * @param playlist List<Pair<Uri, Long>> first url, second 是播放单位为毫秒
     * @param autoPlay 是否自动播放
     * @param useCache 是否启用缓存
     */
    fun playPlaylist(
        playlist: List<Pair<Uri, Long>>?,
        autoPlay: Boolean = true,
        useCache: Boolean = false
    ) {
        if (playlist.isNullOrEmpty()) return

        val dataSourceFactory = createDataSourceFactory(useCache)
        val builder = ConcatenatingMediaSource2.Builder()

        // Each duration, in milliseconds, stands in for that item's length in the timeline until
        // the real length is known.
        for ((uri, duration) in playlist) {
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))

            // 设置时长（毫秒）
            builder.add(mediaSource, duration)
        }

        requirePlayer().setMediaSource(builder.build())
        requirePlayer().prepare()
        if (autoPlay) play()
    }

    /**
     * 判断是否已经播放完成
     */
    fun isEnded(): Boolean {
        // This reads the last state the listener reported, not the player itself, so it is false
        // before any callback.
        return playbackState.value == Player.STATE_ENDED
    }

    private fun isIdleOrEnded() =
        playbackState.value == Player.STATE_IDLE || playbackState.value == Player.STATE_ENDED

    /**
     * 判断是否正在播放
     */
    fun isPlaying(): Boolean {
        return requirePlayer().isPlaying
    }

    /**
     * 设置重复播放模式
     *
     * @param repeatMode Int
     */
    fun setRepeatMode(repeatMode: Int) {
        requirePlayer().repeatMode = repeatMode
    }

    /**
     * 设置随机播放,设置为true时,随机播放当前列表中内容
     *
     * @param enabled Boolean
     */
    fun setShuffleModeEnabled(enabled: Boolean) {
        requirePlayer().shuffleModeEnabled = enabled
    }


    /**
     * 添加播放监听
     *
     * @param listener Player.Listener
     */
    fun addPlayerListener(listener: Player.Listener) {
        requirePlayer().addListener(listener)
    }

    /**
     * 删除播放监听
     * @param listener Player.Listener
     */
    fun removePlayerListener(listener: Player.Listener) {
        requirePlayer().removeListener(listener)
    }

    /**
     * 获取缓存源工厂
     */
    private fun createCacheDataSourceFactory(): DataSource.Factory {
        val cache = getCache()

        // 缓存写入接收器工厂
        val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)

        // Default HTTP data source factory:
        // 内部通过它来构建实际的网络 DataSource
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()

        // 上游源工厂
        val repoDataSourceFactory =
            DefaultDataSource.Factory(applicationProvider.applicationContext, httpDataSourceFactory)

        return CacheDataSource.Factory()
            /**
             * 设置缓存目标
             */
            .setCache(cache)

            /**
             * 设置 factory 以用于初始化和写入缓存
             */
            .setCacheWriteDataSinkFactory(cacheDataSinkFactory)

            /**
             * 设置CacheDataSource从中读取的 factory
             */
            .setCacheReadDataSourceFactory(FileDataSource.Factory())

            /**
             *  设置从中 DataSource 读取未缓存数据的 factory
             */
            .setUpstreamDataSourceFactory(repoDataSourceFactory)

            /**
             * 设置标志 CacheDataSource#FLAG_IGNORE_CACHE_ON_ERROR：
             *  读写缓存出错时绕过缓存，直接从上游读取。
             */
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 获取缓存
     * @return Cache
     */
    fun getCache(): Cache {
        // Only one SimpleCache may use a folder at a time, so every manager shares this one.
        // NoOpCacheEvictor never evicts, so the folder grows until deleteCacheFile runs.
        synchronized(AudioPlayerManagers) {
            if (sharedCache == null) {
                val downloadCacheDirectory =
                    File(applicationProvider.cacheDir, CACHE_DIR_NAME)
                sharedCache = SimpleCache(
                    downloadCacheDirectory,
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(applicationProvider.applicationContext)
                )
            }
            return sharedCache!!
        }
    }


    fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        requirePlayer().playbackParameters = playbackParameters
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        requirePlayer().setPlaybackSpeed(playbackSpeed)
    }

    /**
     * Each call makes a new factory. With the cache on, every factory writes to the same shared
     * cache.
     */
    private fun createDataSourceFactory(useCache: Boolean): DataSource.Factory =
        if (useCache) createCacheDataSourceFactory()
        else DefaultDataSource.Factory(applicationProvider)

    fun requirePlayer(): ExoPlayer {
        return player
    }

    companion object {
        /**
         * 缓存文件夹名称
         */
        const val CACHE_DIR_NAME = "IxroTor-downloads"
        private const val TAG = "com.cyvarix.taoliapp.feat.player.AudioPlayerManagers"

        /**
         * 应用实例
         */
        private val applicationProvider: Application by lazy { Utils.getApp() }
        private var sharedCache: Cache? = null

        /**
         * The list itself is handed out, so a change made by any caller is seen by all.
         */
        private val playbackSpeeds = mutableListOf(1.0f, 1.5f, 0.5f, 0.75f)

        fun getPlaybackSpeeds(): MutableList<Float> = playbackSpeeds

        fun deleteCacheFile() {
            // This runs off the main thread because deleting touches files and the cache database.
            GlobalScope.launch(Dispatchers.IO) {
                val downloadCacheDirectory =
                    File(applicationProvider.cacheDir, CACHE_DIR_NAME)

                synchronized(AudioPlayerManagers) {
                    sharedCache?.release()
                    sharedCache = null
                    SimpleCache.delete(
                        downloadCacheDirectory,
                        StandaloneDatabaseProvider(applicationProvider.applicationContext)
                    )
                }
                AppLogger.log("$TAG deleteCacheFile called, file exists:${downloadCacheDirectory.exists()}")
            }
        }
    }
}
