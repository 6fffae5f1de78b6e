/*
 * Loads a skills course home by id and turns its three optional sections into a list for the page.
 * The raw bean goes to detailLiveData. Each of the basics, tutoring and review sections that is
 * non-null and non-empty becomes one titled SkillsCourseHomeListBean in listLiveData, always in
 * that order. The stateful state moves through loading, empty, normal or error as in the mock exam
 * view model, but loading is shown only when the caller asks for it.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.teldara.subject.bean.SkillsCourseHomeBean
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.cyvarix.taoliapp.R
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.teldara.subject.enums.SkillsCourseHomeType
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.model.SkillsCourseRepository
import app.config.SingleParamCallbacks
import app.strings.StringResources
import ui.model.StateFactory as StatefulStates

class SkillsCourseHomeViewModel : BaseViewModel() {

    private val repository = SkillsCourseRepository()

    val detailLiveData = MutableLiveData<SkillsCourseHomeBean>()
    val listLiveData = MutableLiveData<List<SkillsCourseHomeListBean>>()


    /**
     * isShowLoading defaults to false, so a call that leaves it out fetches without switching the
     * page to the loading state.
     */
    fun loadSkillsCourseHome(id: Int, isShowLoading: Boolean = false) {
        requestApi({ repository.getSkillsCourseHome(id) }, {
            configRequest(isShowLoading, this)
        })
    }


    private fun configRequest(isShowLoading: Boolean, request: SingleParamCallbacks<SkillsCourseHomeBean>) {
        request.onStart {
            showLoadingIfNeeded(isShowLoading)
        }
        request.onSingleAction {
            // An empty response switches the page to the empty state here; the fallback below also
            // checks for emptiness after it builds the list.
            if (ObjectUtils.isEmpty(it)) {
                //showEmpty
                changeStateful(StatefulStates.empty())
            }
        }
        request.onSingleFallback { skillsBean ->
            // 直接赋值给导航数据详情
            detailLiveData.value = skillsBean
            //将内部的数据整理成列表，在页面
            //展示的是item
            val list = arrayListOf<SkillsCourseHomeListBean>()
            // Each section is added only when its list is non-null and non-empty. For example,
            // basics with three entries, an empty tutoring list and a null review give a one-item
            // list of TYPE_BASICS.
            skillsBean.basics?.let {
                if (it.isNotEmpty()) {
                    // The section title comes from a string resource, and only the matching
                    // section field is passed to the constructor.
                    val skillsCourse = SkillsCourseHomeListBean(
                        SkillsCourseHomeType.TYPE_BASICS,
                        StringResources.getString(R.string.course_skills_course_tamping_basics),
                        basics = skillsBean.basics,
                    )
                    list.add(skillsCourse)
                }
            }
            // Weakness tutoring
            skillsBean.tutoring?.let {
                if (it.isNotEmpty()) {
                    val skillsCourse = SkillsCourseHomeListBean(
                        SkillsCourseHomeType.TYPE_TUTORING,
                        StringResources.getString(R.string.course_skills_course_weaknesses_tutoring),
                        tutoring = skillsBean.tutoring
                    )
                    list.add(skillsCourse)
                }
            }
            // Before the exam review
            skillsBean.review?.let {
                if (it.isNotEmpty()) {
                    val skillsCourse = SkillsCourseHomeListBean(
                        SkillsCourseHomeType.TYPE_REVIEW,
                        StringResources.getString(R.string.course_skills_course_before_exam_review),
                        review = skillsBean.review
                    )
                    list.add(skillsCourse)
                }
            }
            // By this point detailLiveData is already set, but listLiveData keeps its previous
            // value when no section qualifies.
            if (list.isEmpty()) {
                //showEmpty
                changeStateful(StatefulStates.empty())
            } else {
                listLiveData.value = list
                val action = this.statefulAction.value
                // The same rule as in the mock exam view model applies: a current stateful code of
                // 2 is left as it is, and otherwise the state becomes normal.
                if (action == null || action.stateful != 2) {
                    changeStateful(StatefulStates.normal())
                }
            }

        }
        request.onError { onRequestError(it) }
    }


    private fun showLoadingIfNeeded(isShowLoading: Boolean) {
        if (isShowLoading) {
            changeStateful(StatefulStates.loading())
        }
    }


    private fun onRequestError(it: IxrotorException) {
        if (!NetworkUtils.isConnected()) {
            changeStateful(StatefulStates.networkError())
        } else {
            changeStateful(StatefulStates.requestError())
        }
    }
}
