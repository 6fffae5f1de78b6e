/*
 * Turns VideoListIntent events into state changes, loads pages from the video repository and
 * caches the first page of each tag on disk. Filter intents update the state and call the base
 * class's load(). TagSelected instead restores the cached list for the tag key and shows it right
 * away as content. Item clicks send two tracking events and emit a NavToVideoDetail effect.
 * Serialization goes through a provider that is looked up by its router path on each call.
 */
package com.cyvarix.taoliapp.study.video.list

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import app.net.CoroutineLauncher
import app.sample.MaterialTracker
import container.AppContainer
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.reflect.Type

class VideoListViewModel : ListLceMviViewModel<VideoEntity, VideoListState, ViewEffect, VideoListIntent>() {

    @JvmField
    val logTag: String = "VideoListViewModel"

    init {
        // The list starts in a Loading fetch state with no data.
        state = VideoListState()
        lceState = LceState(fetchState = LceFetchState.Loading(LceEvent.emptyLoad, ""))
    }

    override fun process(event: VideoListIntent) {
        // The base class handles the event before the state changes below.
        super.process(event)
        when (event) {
            is VideoListIntent.ItemClicked -> {
                onVideoClicked(event.index)
            }

            is VideoListIntent.PlaybackProgress -> {
                // The page becomes diffType, and scrollX/scrollY become diffMin/diffMax; then the
                // list reloads.
                state = state.copy(diffType = event.page, diffMin = event.scrollX, diffMax = event.scrollY)
                load()
            }

            is VideoListIntent.PageLoaded -> {
                // Stores page as catId and hasMore as isRcmd without reloading; these affect the
                // next fetch and click tracking.
                state = state.copy(catId = event.page, isRcmd = event.hasMore)
            }

            is VideoListIntent.TagSelected -> {
                state = state.copy(tagId = event.tagId)
                // This reads the cache only and starts no network request.
                loadVideos(state.tagCacheKey)
            }

            is VideoListIntent.TypeFilterChanged -> {
                state = state.copy(typeIds = event.typeIds)
                load()
            }
        }
    }

    /**
     * A null list or an out-of-range index only logs. For example, with 3 videos and index 5,
     * getOrNull gives null and "video is null" is logged.
     */
    fun onVideoClicked(index: Int) {
        lceState.data?.let {
            it.getOrNull(index)?.let { video ->
                MaterialTracker.trackMaterialClick(video.getPurpose(), video.getIdCompat(), mutableListOf(
                    state.catId).apply { addAll(state.typeIds) })
                VideoListTracker.trackVideoClick(state.diffType, state.tagId, it[index].getIdCompat())
                // Passes the whole list and the current page index, so the detail screen can page
                // through it.
                effect = ViewEffect.NavToVideoDetail(index, it, eventFlow.index)
            } ?: "video is null".logDebug(logTag)
        } ?: "videos is null or empty".logDebug(logTag)
    }

    override suspend fun fetchContent(): IxrotorResult<out List<@JvmWildcard VideoEntity>> {
        // In recommend mode the next index is rcmdReqIndex + 1 (2 becomes 3); otherwise it is 0.
        val iReqIndex = if (state.isRcmd) {
            state.rcmdReqIndex + 1
        } else 0
        return CoroutineLauncher.request(request = {
            AppContainer.instance.videoRepository.getVideosByCategory(
                state.tagId, state.diffType,
                eventFlow.index, eventFlow.size
            )
        }, onSuccess = {
            if (state.isRcmd) {
                // The counter advances only on success, so after a failed request the next fetch
                // computes the same index again.
                state = state.copy(rcmdReqIndex = iReqIndex)
            }

            if (eventFlow.isAtStart()) {
                // Only the first page is cached under the tag key.
                exportList(state.tagCacheKey, it)
            }
        }).toIxrotorResult()
    }

    /**
     * Does nothing if there is no provider, if it is not a SerializationProvider, or if serialize
     * returns null or blank text.
     */
    private fun exportList(key: String, items: List<VideoEntity>) {
        ARouter.getInstance().build("/app/exporter/serialization").navigation()
            ?.let { if (it is SerializationProvider) it else null }
            ?.serialize(items)?.let { if (it.isBlank()) null else it }
            ?.let {
                CacheDiskStaticUtils.put(key, it)
            }
    }

    /**
     * On a cache miss nothing changes and the current list stays; on a hit the list is marked
     * initialized and shown as content.
     */
    private fun loadVideos(key: String) {
        parseVideos(key)?.let {
            lceState = lceState.copy(initialized = true,
                fetchState = LceFetchState.Content(it, true), data = it)
            effect = ViewEffect.EmptyEffect
        }
    }

    /**
     * Returns null when the cache is missing or blank, when there is no provider, or when the
     * decoded list is null or empty.
     */
    private fun parseVideos(key: String): List<VideoEntity>? {
        CacheDiskStaticUtils.getString(key, "")?.let { if (it.isBlank()) null else it }?.let { data ->
            val videos = ARouter.getInstance().build("/app/exporter/serialization").navigation()?.let {
                if (it is SerializationProvider) it else null
            }?.let {
                // The TypeToken keeps VideoEntity as the element type at runtime, so Gson builds
                // VideoEntity objects rather than maps.
                val type: Type = object : TypeToken<List<VideoEntity>>() {}.type
                val res: List<VideoEntity>? = it.deserialize(data, type)
                res
            }

            videos?.let { if (it.isEmpty()) null else it }?.let {
                return it
            }
        }

        return null
    }
}
