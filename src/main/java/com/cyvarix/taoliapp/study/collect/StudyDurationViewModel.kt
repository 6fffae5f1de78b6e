/*
 * Sends a study duration to the member repository through fetchApi, shows a loading dialog while
 * the call runs, and then reports completion through studyDurationUpdated.
 */
package com.cyvarix.taoliapp.study.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import kotlinx.coroutines.delay

class StudyDurationViewModel : WrapperViewModel() {
    private val _studyDurationUpdated = MutableLiveData<Boolean>()
    val studyDurationUpdated: LiveData<Boolean> get() = _studyDurationUpdated

    fun postStudyDuration(time: Int) {
        // The start time is captured before the request so that onFinally can measure how long the
        // dialog has been shown.
        val start = System.currentTimeMillis()
        viewModelScope.fetchApi({ RepoModule.provideMember().updateStudyDuration(time) }) {
            onStart {
                showLoadingDialog()
            }
            onFinally {
                // keep the loading dialog visible for at least loadingTime
                val loadingTime = 1200L
                // For example, a request that ends after 500 ms gets a 700 ms delay, while one
                // that takes 1500 ms gives -300, which is clamped to 0.
                val offsetTime = (loadingTime - (System.currentTimeMillis() - start)).coerceAtLeast(0)
                if (offsetTime > 0) {
                    delay(offsetTime)
                }
                // Observers are notified only after any padding delay, just before the dialog is
                // hidden.
                _studyDurationUpdated.value = true
                hideLoadingDialog()
            }
        }
    }
}
