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
import container.AppContainer
import app.discover.DiscoverAnalyticsTracker
import app.discover.DiscoverVideoTabState
import net.fetch
import app.net.fetchApi
import stateful.StatefulStates

/**
 * Base for one discover video tab; subclasses pick the tab through tabType, which also selects the
 * request type and the "from" label.
 */
abstract class DiscoverVideoTabViewModel() : ListLceMviViewModel<DiscoverEvent, DiscoverVideoTabState, VideoEntity, DiscoverEffect>() {
    init {
        setState(DiscoverVideoTabState())
        // The list state starts in Init so the first fetch is treated as an initial load.
        setState2(LceState(fetchState = LceFetchState.Init))
    }

    override suspend fun fetch(): FetchResult<List<VideoEntity>> = fetchContent()

    private val currentState: DiscoverVideoTabState
        get() = getState() as DiscoverVideoTabState

    override fun process(event: DiscoverEvent) {
        super.process(event)
        when (event) {
            is DiscoverEvent.VideoClickedEvent -> {
                val idx = event.position
                // Clicks before any list has loaded are ignored.
                val list = getState2().payload ?: return
                // Tab type 1 is reported as "discover-corner"; every other value as
                // "discover-funny".
                val from = if (tabType == 1) {
                    "discover-corner"
                } else {
                    "discover-funny"
                }

                val page = pagination.page
                // An out-of-range position yields empty ids rather than throwing.
                val courseId = list.getOrNull(idx)?.courseIdCompat ?: ""
                val lessonId = list.getOrNull(idx)?.idCompat ?: ""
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
                val state = getState() as DiscoverVideoTabState
                // The tab id is refreshed before the cache key is read, so the cached list shown
                // matches this tab.
                setState(state.copy(tabId = tabType))
                applyCachedVideos(currentState.videoListCacheKey)
            }

            is DiscoverEvent.ToggleFilterEvent -> {
                val currentState = getState() as DiscoverVideoTabState
                val newState = currentState.copy(catsVisible = !currentState.isCatsShown)
                setState(newState)
            }
            is DiscoverEvent.ResetEvent -> {
                val state = getState() as DiscoverVideoTabState
                setState(state.copy(catsVisible = false))
            }
            is DiscoverEvent.CategorySelectedEvent -> {
                var state = getState() as DiscoverVideoTabState

                // Selection is changed in place on the category objects, so the copy below keeps
                // the new selection.
                state.categories.forEachIndexed { index, c ->
                    c.selected = index == event.index
                }

                state = getState() as DiscoverVideoTabState
                // Choosing a category also closes the filter panel.
                state = state.copy(catsVisible = false)
                setState(state)

                // Blank tag names, such as a missing name, are not tracked.
                state.selectedCategory?.tagName?.takeIf { it.isNotBlank() }?.let {
                    DiscoverAnalyticsTracker.trackCourseClick(it)
                }

                // Refetch so the list reflects the newly selected tag.
                refresh()
            }
        }
    }

    private fun applyCachedVideos(videoListCacheKey: String) {
        // A missing, blank or empty cache leaves the current list state unchanged.
        readCachedVideos(videoListCacheKey)?.let {
            val state = getState2()
            val newState = state.copy(
                data = it,
                fetchState = LceFetchState.Content(it, true),
                isInitialized = true,
            )
            setState2(newState)
            setEffect(DiscoverEffect.ListRefreshedEffect)
        }
    }

    abstract val tabType: Int

    /**
     * Blank or failed serialization is not stored, so an existing cache entry is kept.
     */
    private fun writeCacheEntry(cacheKey: String, videos: List<VideoEntity>) {
        val exporter = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider
        val json = exporter?.serialize(videos)?.takeIf { it.isNotBlank() }
        if (!json.isNullOrBlank()) {
            com.blankj.utilcode.util.CacheDiskStaticUtils.put(cacheKey, json)
        }
    }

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

        // An empty cached list counts as no cache, so it never replaces the list state.
        return list?.takeIf { it.isNotEmpty() }
    }

    private fun retrieveCategory() {
        fetchApi(viewModelScope, {
            AppContainer.instance.videoRepository.getVideoTags(currentState.tabPosition == 1)
        }, {
            // The lookup for the category list is not rebuilt on retry; the result replaces cats
            // entirely.
            setOnSingleFallback { tags ->
                val state = currentState
                // The "all" entry comes first and starts selected.
                val list = mutableListOf<VideoCategoryEntity>().apply {
                    add(
                        VideoCategoryEntity(
                            selected = true,
                            tagName = getStringResource(R.string.study_video_type_all)
                        )
                    )
                    addAll(tags)
                }
                setState(state.copy(cats = list))
                changeStateful(StatefulStates.content())
            }

            setCanRetry { true }

            setOnError {
                // A failure while the network check passes shows the empty state; otherwise it
                // shows the error state.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.empty())
                } else {
                    changeStateful(StatefulStates.error())
                }
            }
        })
    }

    private suspend fun fetchContent(): FetchResult<List<VideoEntity>> {
        // Categories are loaded only for the first tab, and only when none are loaded yet or the
        // tags are empty; this runs asynchronously and does not delay the video request.
        if (currentState.isFirstTab && (currentState.categories.isEmpty() || currentState.isTagEmpty)) {
            retrieveCategory()
        }
        // Pages hold 6 items, filtered by the currently selected tag.
        return fetch(fetchApi = {
            AppContainer.instance.videoRepository.getVideosByTab(
                page = pagination.page,
                pageSize = 6,
                type = tabType,
                tag = currentState.selectedTagId
            )
        }, onSuccess = {
            // Only the first page is cached.
            if (pagination.isFirstPage) {
                // Later pages would otherwise overwrite the cached first page.
                writeCacheEntry(currentState.videoListCacheKey, it)
            }
        })
    }
}
