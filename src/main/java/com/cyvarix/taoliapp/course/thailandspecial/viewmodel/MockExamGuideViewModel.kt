/*
 * Loads exam properties for a course through the repository, publishes them in cidPropsLiveData
 * and moves the page between loading, content, error and no-network states. Those screen changes
 * only happen while no properties have been received yet.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import stateful.StatefulStates

class MockExamGuideViewModel : BaseViewModel() {

    companion object {
        const val TAG = "MockExamGuideViewModel"
    }

    private val specialExerciseRepository = SpecialExerciseRepository()

    val cidPropsLiveData = MutableLiveData<ExamProperties>()
    val cidPropsFail = MutableLiveData<Boolean>()

    /**
     * A null value means no properties have arrived yet, and the loading and error paths both
     * check this first.
     */
    private fun isCidPropsEmpty() = cidPropsLiveData.value == null

    fun getHskCourseCidPropsList(
        courseId: String,
        productId: String? = null,
        cid: String? = null,
        classId: String? = null,
        showLoading: Boolean = false
    ) {
        requestApi({
            specialExerciseRepository.getHskCourseCidPropsList(courseId, productId, cid, classId)
        }) {
            onStart {
                // Loading shows only when the caller asks for it and nothing is shown yet, so a
                // refresh that already has data stays silent.
                if (showLoading && isCidPropsEmpty()) {
                    changeStateful(StatefulStates.loading())
                }
            }
            onSingleAction { property ->
                cidPropsLiveData.value = property
                // Switch to content unless that state (status 2) is already shown
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
            canRetry { true }
            onError {
                // A failure after a successful load keeps the earlier content and leaves the state
                // unchanged.
                if (isCidPropsEmpty()) {
                    cidPropsFail.value = false
                    // Connectivity picks the screen: online gives the general error state, offline
                    // gives the no-network state.
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StatefulStates.error())
                    } else {
                        changeStateful(StatefulStates.noNetwork())
                    }
                }
            }
        }
    }

}
