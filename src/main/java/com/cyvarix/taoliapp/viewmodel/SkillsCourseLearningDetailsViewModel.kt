/*
 * Loads one skills course's details by product id through the repository and exposes them in
 * detailsLiveData. Meanwhile the page's stateful status moves between loading, empty, error and
 * no-network through changeStateful calls made inside the requestApi callbacks.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.model.SkillsCourseRepository
import ui.model.StateFactory as StatefulStates

class SkillsCourseLearningDetailsViewModel : BaseViewModel() {

    private val repository = SkillsCourseRepository()

    val detailsLiveData: MutableLiveData<SkillsCourseDetailsBean> = MutableLiveData()

    /**
     * isShowLoading defaults to false, so the loading state is shown only when the caller asks for
     * it; the empty, error and no-network changes happen either way.
     */
    fun fetchDetails(productId: String, isShowLoading: Boolean = false) {
        val request: (suspend () -> IxrotorResp<SkillsCourseDetailsBean>?) =
            { repository.getSkillsCourseDetails(productId) }

        requestApi(request) {
            onStart {
                if (isShowLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }

            onSingleAction {
                // The empty state is set here when ObjectUtils.isEmpty(it) holds; only a non-null
                // result reaches detailsLiveData below.
                if (ObjectUtils.isEmpty(it)) {
                    changeStateful(StatefulStates.empty())
                }
            }

            onSingleFallback {
                detailsLiveData.value = it
            }

            // A failure is shown as no-network only when NetworkUtils reports no connection at the
            // moment the error arrives; otherwise the generic error state is used.
            onError {
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }
}
