/*
 * Runs one discover video tab as a paged list view model. fetchContent turns fetchVideos' result
 * into the list base's success, empty or error outcome, with an empty data list counted as empty.
 * process maps UI events to state copies and one-shot effects. Start pages from the network are
 * written to a disk cache through a serialization provider found by ARouter path, and a reload
 * shows that cached list again. When the state reports the first tab with no categories or an
 * empty tag, a fetch also requests the categories and puts a selected "all" entry first.
 */
package com.cyvarix.taoliapp.discover.pager

import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import app.config.FetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory
import container.AppContainer
import app.discover.DiscoverAnalyticsTracker
import app.discover.DiscoverVideoTabState
import app.net.CoroutineLauncher.fetch
import app.net.CoroutineLauncher.fetchApi

abstract class DiscoverVideoTabViewModel() : ListLceMviViewModel<VideoEntity, DiscoverVideoTabState, DiscoverEffect, DiscoverEvent>() {
    /**
     * Before any event or fetch runs, the state has its defaults and the list is at Init.
     */
    init {
        setState(DiscoverVideoTabState())
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    /** The page's videos: the fetch below as the list's result (a wildcard list, as the Java pages' view models see the base's type). */
    override suspend fun fetchContent(): IxrotorResult<out List<@JvmWildcard VideoEntity>> = when (val res = fetchVideos()) {
        is FetchResult.Success -> if (res.data.isEmpty()) IxrotorResult.Empty else IxrotorResult.Success(res.data)
        is FetchResult.Empty -> IxrotorResult.Empty
        is FetchResult.Error -> IxrotorResult.Error(res.code, res.message)
    }

    private val currentState: DiscoverVideoTabState
        get() = getState()

    override fun process(event: DiscoverEvent) {
        // The base handles every event first, and the tab-specific cases below run after it.
        super.process(event)
        when (event) {
            is DiscoverEvent.VideoClickedEvent -> {
                val idx = event.position
                // A click made before any list data exists emits nothing.
                val list = lceState.data ?: return
                // A tabType of 1 gives the corner source; every other value counts as funny.
                val from = if (tabType == 1) {
                    "discover-corner"
                } else {
                    "discover-funny"
                }

                val page = eventFlow.index
                // If the position is out of range, the course and lesson ids are empty rather than
                // failing, but the position and whole list are still sent.
                val courseId = list.getOrNull(idx)?.getCourseIdCompat() ?: ""
                val lessonId = list.getOrNull(idx)?.getIdCompat() ?: ""
                setEffect(
                    DiscoverEffect.OpenVideoEffect(
                        from,
                        idx,
                        list,
                        page,
                        courseId,
                        lessonId
                    )
                )
            }

            is DiscoverEvent.ReloadEvent -> {
                val state = getState()
                // tabId is copied in before the cache key is read, because currentState re-reads
                // the state after this setState.
                setState(state.copy(tabId = tabType))
                applyCachedVideos(currentState.getVideoListCacheKey())
            }

            is DiscoverEvent.ToggleFilterEvent -> {
                val currentState = getState()
                val newState = currentState.copy(isCatsVisible = !currentState.isCatsVisible)
                setState(newState)
            }
            is DiscoverEvent.ResetEvent -> {
                val state = getState()
                setState(state.copy(isCatsVisible = false))
            }
            is DiscoverEvent.CategorySelectedEvent -> {
                var state = getState()

                // The flags are changed in place on the existing category objects. Only the entry
                // at event.index ends up selected, and an out-of-range index clears them all.
                state.cats.forEachIndexed { index, c ->
                    c.isSelected = index == event.index
                }

                state = getState()
                state = state.copy(isCatsVisible = false)
                setState(state)

                // A missing or blank tag name is not tracked.
                state.getSelectedCategory()?.tagName?.takeIf { it.isNotBlank() }?.let {
                    DiscoverAnalyticsTracker.trackCourseClick(it)
                }

                // The refresh comes last, so the next fetch sees the new selection and the hidden
                // filter.
                refresh()
            }
        }
    }

    private fun applyCachedVideos(videoListCacheKey: String) {
        // Only a non-empty cached list replaces the data, marks the list initialized and content,
        // and emits ListRefreshedEffect. A missing cache leaves lceState unchanged.
        readCachedVideos(videoListCacheKey)?.let {
            val state = lceState
            val newState = state.copy(
                data = it,
                fetchState = LceFetchState.Content(it, true),
                initialized = true,
            )
            lceState = newState
            setEffect(DiscoverEffect.ListRefreshedEffect)
        }
    }

    /**
     * Compared with 1 to choose the click source, and copied into state.tabId on each reload.
     */
    abstract val tabType: Int

    private fun writeCacheEntry(cacheKey: String, videos: List<VideoEntity>) {
        val exporter = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider
        // No write happens if the provider is not found or gives blank text, so any older entry
        // stays in place.
        val json = exporter?.serialize(videos)?.takeIf { it.isNotBlank() }
        if (!json.isNullOrBlank()) {
            com.blankj.utilcode.util.CacheDiskStaticUtils.put(cacheKey, json)
        }
    }

    /**
     * Returns null for a missing or blank entry, a missing provider, or an empty decoded list. The
     * TypeToken subclass gives the full List<VideoEntity> type.
     */
    private fun readCachedVideos(cacheKey: String): List<VideoEntity>? {
        val json = com.blankj.utilcode.util.CacheDiskStaticUtils.getString(cacheKey, "")?.let {
            if (it.isBlank()) {
                null
            } else {
                it
            }
        } ?: return null

        val provider = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider

        val list = provider?.deserialize<List<VideoEntity>>(
            json,
            object : TypeToken<List<VideoEntity>>() {}.type
        )

        return list?.takeIf { it.isNotEmpty() }
    }

    /**
     * fetchVideos calls this without using its result, so the categories and the video page come
     * back separately.
     */
    private fun retrieveCategory() {
        fetchApi(viewModelScope, {
            // The corner tab's tags are asked for when state.tabId is 1.
            AppContainer.instance.videoRepository.getVideoTags(currentState.tabId == 1)
        }, {
            onSingleFallback { tags ->
                val state = currentState
                // The "all" entry comes first and starts selected.
                val list = mutableListOf<VideoCategoryEntity>().apply {
                    add(
                        VideoCategoryEntity(
                            isSelected = true,
                            tagName = R.string.study_video_type_all.getStringResource()
                        )
                    )
                    addAll(tags)
                }
                // This replaces any earlier category list and switches the stateful view to
                // content.
                setState(state.copy(cats = list))
                changeStateful(StatefulActionFactory.content())
            }

            canRetry { true }

            onError {
                // A failure while online shows the empty view; a failure while offline shows the
                // error view.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulActionFactory.empty())
                } else {
                    changeStateful(StatefulActionFactory.error())
                }
            }
        })
    }

    private suspend fun fetchVideos(): FetchResult<List<VideoEntity>> {
        // The video request below does not wait for the categories, and uses whichever tag id is
        // selected now.
        if (currentState.isFirstTab() && (currentState.cats.isEmpty() || currentState.isTagEmpty())) {
            retrieveCategory()
        }
        // Each request asks for 6 videos at the pager's current index, for this tabType and the
        // selected tag id.
        return fetch(request = {
            AppContainer.instance.videoRepository.getVideosByTab(
                page = eventFlow.index,
                size = 6,
                tabType = tabType,
                categoryId = currentState.getSelectedTagId()
            )
        }, onSuccess = {
            // Only the first page is cached.
            if (eventFlow.isAtStart()) {
                // applyCachedVideos shows this list on the next ReloadEvent that uses the same
                // key.
                writeCacheEntry(currentState.getVideoListCacheKey(), it)
            }
        })
    }
}
