/*
 * Builds ExoPlayer instances that share one disk cache and one OkHttp client. createPlayer wires
 * in a media source factory whose reads go through the cache to the network, along with a track
 * selector, a load control and media audio attributes. The cache is created on first use and is
 * then reused by every media source factory.
 */
package media.player

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import app.common.AppStorage
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2
import network.CookieJarImpl
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.Collections
import java.util.concurrent.TimeUnit

@SuppressLint("UnsafeOptInUsageError")
object ExoPlayerFactory {
    /**
     * Lazy, so the SimpleCache is opened only when a media source factory first asks for it, and
     * this object opens the cache directory only once.
     */
    private val cacheLazy: Lazy<SimpleCache> = lazy { createCache() }

    private fun createCache(): SimpleCache {
        return SimpleCache(
            AppStorage.INSTANCE.videoCacheDir,
            LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
            StandaloneDatabaseProvider(Utils.getApp())
        )
    }

    /**
     * Built once and shared by every data source, so all media requests reuse its cookie jar,
     * connection pool and event listener.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        // 超时设置
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)

        // 重试和重定向
        retryOnConnectionFailure(true)
        followRedirects(true)
        followSslRedirects(true)

        // Cookie 支持
        cookieJar(CookieJarImpl())

        // 协议与连接池
        protocols(Collections.singletonList(Protocol.HTTP_1_1))
        // Keeps at most 5 idle connections, each for up to 2 minutes.
        connectionPool(ConnectionPool(5, 2, TimeUnit.MINUTES))

        // 调试事件监听
        eventListenerFactory(OkHttpEventListenerFactory())
    }.build()


    fun getCache(): Cache {
        return cacheLazy.value
    }

    @SuppressLint("WrongConstant")
    fun audioAttributes(): AudioAttributes {
        return AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    }

    /**
     * With useMediaSourceFactory false, the builder keeps its default media source factory, so
     * playback bypasses this cache and HTTP client.
     */
    fun createPlayer(useMediaSourceFactory: Boolean = true): ExoPlayer {
        val builder = ExoPlayer.Builder(getApplicationContext2())
        if (useMediaSourceFactory) builder.setMediaSourceFactory(createMediaSourceFactory(getApplicationContext2()))
        // Passing false with the audio attributes means the player does not handle audio focus
        // itself.
        return builder.setTrackSelector(
            createTrackSelector()
        ).setLoadControl(
            createLoadControl()
        ).setAudioAttributes(
            audioAttributes(), false
        ).build()
    }

    private fun createLoadControl(): LoadControl {
        // Playback starts after 2.5 s is buffered, both at first and after a rebuffer. The buffer
        // then grows to 50–60 s ahead, no back buffer is kept, and the duration targets take
        // priority over the size target.
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                50_000,  // minBufferMs
                60_000,  // maxBufferMs
                2_500,   // bufferForPlaybackMs
                2_500   // bufferForPlaybackAfterRebufferMs
            )
            .setBackBuffer(0, true)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    fun createMediaSourceFactory(context: Context): MediaSource.Factory {
        val userAgent = Util.getUserAgent(context, "sampleapp")

        // Data is read from the cache first and fetched through OkHttp on a miss;
        // FLAG_IGNORE_CACHE_ON_ERROR sends the request to the network when a cache read fails
        // instead of failing it.
        val dataFactory = CacheDataSource.Factory()
            .setCache(getCache())
            .setUpstreamDataSourceFactory(OkHttpDataSource.Factory(httpClient)
                .setUserAgent(userAgent)
            ).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return DefaultMediaSourceFactory(dataFactory)
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
    }

    /**
     * Allows adaptive switching across mixed video MIME types and non-seamless switches, and asks
     * for tunneled playback where the device supports it.
     */
    fun createTrackSelector(): TrackSelector {
        return DefaultTrackSelector(
            getApplicationContext2()
        ).apply {
            // 覆盖默认配置
            setParameters(
                DefaultTrackSelector.Parameters.Builder(getApplicationContext2())
                    .setAllowMultipleAdaptiveSelections(true)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setTunnelingEnabled(true)
            )
        }
    }
}
