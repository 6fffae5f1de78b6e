/*
 * Drives the collected-videos list. fetchContent loads the page at eventFlow.index from the
 * behavior repository while a loading dialog shows, and process handles user events after the base
 * class has seen them. Toggling a collect calls the repository, then flips that item's flag in
 * lceState.data and records the row in state, so the view can refresh just that row. A video click
 * maps the whole loaded list to VideoEntity and emits a navigation effect.
 */
package com.cyvarix.taoliapp.user.collect.video

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import container.AppContainer
import app.mapper.toVideoEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import app.net.CoroutineLauncher

class CollectedVideoListViewModel :
    ListLceMviViewModel<CollectedVideoEntity, CollectedVideoListState, VideoListEffect, VideoListEvent>() {

    private val tag = "CollectedVideoListViewModel"

    override fun process(event: VideoListEvent) {
        // The base class handles each event first; the branches below only add list-specific
        // behaviour.
        super.process(event)
        when (event) {
            is VideoListEvent.ToggleCollect -> {
                val entity = event.video
                val position = event.position
                val model = this
                // Sends the inverse of the entity's current flag; the event's position, not the
                // entity, picks which row is updated afterwards.
                CoroutineLauncher.fetchApi(
                    scope = viewModelScope,
                    request = {
                        AppContainer.instance.behaviorRepository
                            .collectVideo(entity.id, !entity.isCollected)
                    },
                    callbacks = {
                        onSingleFallback {
                            model.lceState.data?.let {
                                // getOrNull skips the update if position is out of range, for
                                // example if the list shrank before the callback ran.
                                val video = it.getOrNull(position)
                                video?.let { current ->
                                    val isCollected = !current.isCollected
                                    model.lceState.data!![position].isCollected = isCollected
                                    model.updatePosition(position)
                                }
                            }
                        }
                        canRetry { true }
                    }
                )
            }

            is VideoListEvent.ToggleEditMode -> {}
            is VideoListEvent.VideoClick -> {
                val videos = lceState.data
                videos?.let {
                    // indexOf matches by equals; a video that is no longer in the loaded list
                    // gives -1 and is only logged.
                    val index = it.indexOf(event.video)
                    if (index != -1) {
                        val outputList = ArrayList<VideoEntity>(it.size)
                        it.forEach { video -> outputList.add(video.toVideoEntity())}
                        effect =
                            VideoListEffect.NavToVideoDetail(
                                index = index,
                                videos = outputList,
                                pageIndex = eventFlow.index
                            )
                        
                    } else {
                        LogHelper.logDebug("video index is -1", tag = tag)
                    }
                }
            }
        }
    }

    override suspend fun fetchContent(): IxrotorResult<List<CollectedVideoEntity>> = CoroutineLauncher.launchFetch(request = {
        AppContainer.instance.behaviorRepository.getCollectedVideos(eventFlow.index)
    }, onStart = {
        showLoadingDialog()
    }, onFinish = {
        hideLoadingDialog()
    }).toIxrotorResult()

    init {
        state = CollectedVideoListState()
        lceState = LceState(
            fetchState = LceFetchState.Init
        )
    }

    private fun updatePosition(position: Int) {
        // Bumping itemsHandler makes each copy unequal, so toggling the same row twice (position
        // 3, itemsHandler 0→1→2) still yields distinct states.
        state = state.copy(itemChangedPosition = position, itemsHandler = state.nextPage)
    }
}
