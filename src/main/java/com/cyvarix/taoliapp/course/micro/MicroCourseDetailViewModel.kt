/*
 * Holds a micro course's detail state and loads it: a non-blank state id is sent to the course
 * repository, and a successful reply is copied into state.data.
 */
package com.cyvarix.taoliapp.course.micro

import androidx.lifecycle.viewModelScope

import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class MicroCourseDetailViewModel : MviViewModel<MicroCourseDetailState, MicroCourseDetailEffect, MicroCourseDetailEvent>() {

    init {
        state = MicroCourseDetailState()
    }

    override fun process(event: MicroCourseDetailEvent) {
        super.process(event)
    }

    private fun fetch() {
        // A blank id skips the request entirely, leaving state untouched.
        state.id.takeUnless { it.isBlank() }?.run {
            val id = this
            viewModelScope.fetchApi({
                RepoModule.provideCourse().getMicroCourseById(id)
            }) {
                onSuccess {
                    state = state.copy(data = it)
                }
            }
        }
    }
}
