package com.cyvarix.taoliapp.study.main

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException

import app.net.fetchApi
import container.AppContainer
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory

/**
 * Drives the study page: category loading, the difficulty and category panels, and their
 * selections.
 */
class StudyViewModel : MviViewModel<StudyState, StudyEffect, StudyEvent>() {

    init {
        state = StudyState()

        // Categories load as soon as the view model is built. Retry runs this same load again.
        loadData()
    }

    private fun loadData() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository().getVideoCategories()
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleFallback { result ->
                val oldState = state
                // A synthetic "all" entry always sits at index 0 and starts selected. So
                // CategorySelected indexes run one ahead of the fetched result.
                val catList = mutableListOf<VideoCategoryEntity>()
                val allCat = VideoCategoryEntity(
                    isSelected = true,
                    tagName = R.string.study_video_type_all.getStringResource()
                )

                catList.add(allCat)
                catList.addAll(result)

                // This copy is positional, and only the fourth argument (the category list)
                // changes.
                val newState = oldState.copy(
                    oldState.isDiffsVisible,
                    oldState.diffs,
                    oldState.isCatsVisible,
                    catList
                )
                state = newState

                // The page switches to success only after the new list is in state.
                changeStateful(StatefulActionFactory.content())
            }
            canRetry { true }
            onError { exception: IxrotorException ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulActionFactory.empty())
                } else {
                    changeStateful(StatefulActionFactory.noNetwork())
                }
            }
            // Hides the dialog opened in setOnStart.
            onSuspendAction {
                hideLoadingDialog()
            }
        }
    }

    /**
     * Paired with inactive, so the reported stay covers the time since the last activation.
     */
    override fun active(first: Boolean?, fromCreate: Boolean?) {
        super.active(first, fromCreate)
        StudyAnalytics.trackEnterHome()
    }

    override fun inactive(first: Boolean?) {
        super.inactive(first)
        StudyAnalytics.trackLeaveHome()
    }

    override fun process(event: StudyEvent) {
        super.process(event)

        // Opening or toggling one panel closes the other. Reset closes both.
        when (event) {
            StudyEvent.GoBack -> {
                effect = StudyEffect.NavigateToVideo
            }

            StudyEvent.Retry -> loadData()

            StudyEvent.Reset -> {
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }

            // Flips the difficulty panel and closes the category panel.
            StudyEvent.ToggleRefreshing -> {
                val oldState = state
                val newState = oldState.copy(
                    !oldState.isDiffsVisible,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }

            is StudyEvent.DiffSelected -> {
                // Entries are flagged in place, so the new state carries the same list object. An
                // out-of-range index clears every selection and logs no click.
                val catList = state.diffs
                catList.forEachIndexed { index, entityDiff ->
                    entityDiff.isSelected = (index == event.index)
                    if (entityDiff.isSelected) {
                        StudyAnalytics.trackDifficultyClick(entityDiff.type)
                    }
                }
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    oldState.isCatsVisible,
                    oldState.cats,
                )
                state = newState
            }

            // Flips the category panel and closes the difficulty panel.
            StudyEvent.ToggleExpanded -> {
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    !oldState.isCatsVisible,
                    oldState.cats,
                )
                state = newState
            }

            is StudyEvent.CategorySelected -> {
                // Flags entries in place, as DiffSelected does. Only the matching index is
                // tracked.
                val catList = state.cats
                catList.forEachIndexed { index, entityCat ->
                    entityCat.isSelected = (index == event.index)
                    if (entityCat.isSelected) {
                        StudyAnalytics.trackTopicClick(entityCat.tagId)
                    }
                }
                val oldState = state
                val newState = oldState.copy(
                    oldState.isDiffsVisible,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }
        }
    }

}
