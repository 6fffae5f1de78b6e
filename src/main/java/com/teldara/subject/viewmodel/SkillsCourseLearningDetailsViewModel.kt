/*
 * Fetches one skills course's details by product id through the repository and publishes them to
 * mSkillsCourseDetailsLiveData, while switching the page's stateful view between loading, empty,
 * error and no-network. requestApi runs the repository call and hands its outcome to the
 * registered callbacks: onStart, onSingleAction and onSingleFallback for the result, and onError
 * for a failure.
 */
package com.teldara.subject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.teldara.subject.model.SkillsCourseRepository
import ui.model.StateFactory

class SkillsCourseLearningDetailsViewModel : BaseViewModel() {
    private val mRepository = SkillsCourseRepository()

    val mSkillsCourseDetailsLiveData: MutableLiveData<SkillsCourseDetailsBean> =
        MutableLiveData<SkillsCourseDetailsBean>()

    /**
     * isRefresh defaults to false, so the loading state is shown only when the caller asks for a
     * refresh; a plain call fetches without it.
     */
    fun getSkillsCourseDetails(productId: String, isRefresh: Boolean = false) {
        requestApi({ mRepository.getSkillsCourseDetails(productId) }) {
            onStart {
                if (isRefresh) {
                    changeStateful(StateFactory.loading())
                }
            }
            // When ObjectUtils.isEmpty(bean) holds, the empty state is shown instead of the
            // details.
            onSingleAction { bean ->
                if (ObjectUtils.isEmpty(bean)) {
                    changeStateful(StateFactory.empty())
                }
            }
            // setValue must run on the main thread, and it replaces whatever bean observers last
            // received.
            onSingleFallback { bean ->
                mSkillsCourseDetailsLiveData.setValue(bean)
            }
            onError {
                // A failed request shows either the error or the no-network state, chosen by
                // NetworkUtils.isConnected().
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }
}
