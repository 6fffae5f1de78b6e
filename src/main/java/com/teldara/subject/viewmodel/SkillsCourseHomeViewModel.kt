/*
 * Fetches the skills course home data for a level and publishes the raw bean. It also turns the
 * bean's basics, tutoring and review lists into titled section items for
 * mSkillsCourseHomeListLiveData. The request callbacks drive the page state: an optional loading
 * state, empty when the response or all three lists are empty, content otherwise, and error or
 * network error on failure. Sections always appear in the order basics, tutoring, review, and a
 * list that is null or empty produces no section.
 */
package com.teldara.subject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.R
import com.teldara.subject.bean.SkillsCourseHomeBean
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.teldara.subject.enums.SkillsCourseHomeType
import com.teldara.subject.model.SkillsCourseRepository
import app.strings.ResourceStrings
import ui.model.StateFactory

/**
 * Describe:技能课主页 viewModel<br>
 */
class SkillsCourseHomeViewModel : BaseViewModel() {
    private val mRepository = SkillsCourseRepository()

    // 技能课主页数据
    val mSkillsCourseHomeLiveData = MutableLiveData<SkillsCourseHomeBean>()
    // 技能课主页内容列表数据
    val mSkillsCourseHomeListLiveData = MutableLiveData<List<SkillsCourseHomeListBean>>()

    /**
     * 获取技能课主页内容
     * @param level 技能课等级
     */
    fun getSkillsCourseHome(
        level: Int,
        showLoading: Boolean = false
    ) = requestApi(
        { mRepository.getSkillsCourseHome(level) },
        {
            onStart {
                // The loading state is shown only when asked for, so a call with showLoading false
                // keeps the current page visible while the request runs.
                if (showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }

            onSingleAction {
                if (ObjectUtils.isEmpty(it)) {
                    changeStateful(StateFactory.empty())
                }
            }

            onSingleFallback {
                // The raw bean is published even when no section is built below, so its observers
                // still receive the response.
                mSkillsCourseHomeLiveData.value = it

                val listData = arrayListOf<SkillsCourseHomeListBean>()
                if (!it.basics.isNullOrEmpty()) {
                    listData.add(
                        SkillsCourseHomeListBean(
                            type = SkillsCourseHomeType.TYPE_BASICS,
                            titleStr = ResourceStrings.getString(R.string.course_skills_course_tamping_basics),
                            basics = it.basics
                        )
                    )
                }

                if (!it.tutoring.isNullOrEmpty()) {
                    listData.add(
                        SkillsCourseHomeListBean(
                            type = SkillsCourseHomeType.TYPE_TUTORING,
                            titleStr = ResourceStrings.getString(R.string.course_skills_course_weaknesses_tutoring),
                            tutoring = it.tutoring
                        )
                    )
                }

                if (!it.review.isNullOrEmpty()) {
                    listData.add(
                        SkillsCourseHomeListBean(
                            type = SkillsCourseHomeType.TYPE_REVIEW,
                            titleStr = ResourceStrings.getString(R.string.course_skills_course_before_exam_review),
                            review = it.review
                        )
                    )
                }

                // For example, a response with only review items yields a single TYPE_REVIEW
                // section. With no items in any list, the page goes to the empty state and the
                // list LiveData keeps whatever value it held before.
                if (listData.isEmpty()) {
                    changeStateful(StateFactory.empty())
                } else {
                    mSkillsCourseHomeListLiveData.value = listData
                    // 当前状态值不为 2 时切换到内容页
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }

            onError {
                // Connectivity is read when the failure is reported, which decides between the
                // network error page and the generic error page.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    )
}
