/*
 * Builds ExoPlayer instances with shared settings. A lazily created disk cache and one
 * OkHttpClient built in init are shared by every cached player. generateExoPlayer combines a track
 * selector, a load control and audio attributes, plus, when withCache is true, a media source
 * factory that reads through the cache with OkHttp as upstream.
 */
package com.cyvarix.taoliapp.media

import android.content.Context

import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.cyvarix.taoliapp.fx.common.FileManager
import com.cyvarix.taoliapp.fx.common.util.appContext
import media.player.OkHttpEventListenerFactory

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

object PlayerManager {

    /**
     * SimpleCache allows only one instance per directory, and the lazy singleton keeps it to one.
     * Its LRU eviction limit is 1024*1024*512 = 536,870,912 bytes (512 MiB).
     */
    private val cache by lazy {
        SimpleCache(
            FileManager.getVideoCache(),
            LeastRecentlyUsedCacheEvictor(1024L * 1024 * 512),
            StandaloneDatabaseProvider(Utils.getApp())
        )
    }

    private val okHttpClient: OkHttpClient

    init {
        // Uses HTTP/1.1 only, 10 s connect, read and write timeouts, and a pool keeping up to 5
        // idle connections for 2 minutes.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .connectionPool(ConnectionPool(5, 2, TimeUnit.MINUTES))
            .eventListenerFactory(OkHttpEventListenerFactory())

        okHttpClient = okHttpClientBuilder.build()
    }

    /**
     * With withCache=false the builder's default media source factory is used, so neither the
     * cache nor this OkHttp client is involved.
     */
    fun generateExoPlayer(withCache: Boolean = true): ExoPlayer {
        val builder = ExoPlayer.Builder(appContext)

        if (withCache) {
            builder.setMediaSourceFactory(generateMediaSourceFactory(appContext))
        }

        // The false argument leaves audio focus unhandled by the player.
        return builder.setTrackSelector(generateTrackSelector())
            .setLoadControl(generateLoadControl())
            .setAudioAttributes(generateAudioAttributes(), false)
            .build()
    }

    /**
     * The context is used only for the user agent. FLAG_IGNORE_CACHE_ON_ERROR makes a failing
     * cache read fall back to the network instead of failing playback.
     */
    private fun generateMediaSourceFactory(context: Context): MediaSource.Factory {
        val defaultMediaSourceFactory = DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(
                    OkHttpDataSource.Factory(okHttpClient).setUserAgent(
                        Util.getUserAgent(
                            context, "ixrotor"
                        )
                    )
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        )

        defaultMediaSourceFactory.setLoadErrorHandlingPolicy(
            DefaultLoadErrorHandlingPolicy()
        )

        return defaultMediaSourceFactory
    }

    private fun generateTrackSelector(): TrackSelector {
        // Allows adaptive switches across video MIME types and non-seamless switches, and requests
        // tunneled playback.
        return DefaultTrackSelector(appContext).apply {
            setParameters(
                DefaultTrackSelector.Parameters.Builder(appContext)
                    .setAllowMultipleAdaptiveSelections(true)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setTunnelingEnabled(true)
            )
        }
    }

    private fun generateLoadControl(): LoadControl {
        // The arguments are a minimum buffer of 50 s, a maximum of 60 s, and 2.5 s needed to start
        // or to resume after a rebuffer. No back buffer is kept, and time thresholds win over
        // byte-size limits.
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(50_000, 60_000, 2500, 2500)
            .setBackBuffer(0, true)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    private fun generateAudioAttributes(): AudioAttributes {
        return AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()
    }
}
