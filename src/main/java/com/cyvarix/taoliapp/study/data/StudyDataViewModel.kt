/*
 * Loads study data once, when created, and stores it in the state the activity observes. The fetch
 * runs through fetchApi on viewModelScope. Its callback replaces only the data field, which needs
 * the initial state set beforehand.
 */
package com.cyvarix.taoliapp.study.data

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.net.fetchApi

class StudyDataViewModel : MviViewModel<StudyDataState, ViewEffect, ViewIntent>() {

    init {
        state = StudyDataState()
        loadStudyData()
    }

    fun loadStudyData() {
        viewModelScope.fetchApi(
            { AppContainer.behaviorRepository.getStudyData() },
            { onSingleFallback { data -> state = state.copy(data) } }
        )
    }
}
