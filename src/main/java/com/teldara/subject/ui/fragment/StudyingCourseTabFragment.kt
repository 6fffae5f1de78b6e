/*
 * Lists the user's in-progress courses and opens a different screen for each tapped item depending
 * on its type. The list is requested from SubjectHomeViewModel when the tab is first shown, each
 * time it is shown again, and on retry from the stateful view. Results arrive through
 * mStudyingCourseLiveData, which processEvents feeds into the adapter. When the list is empty, the
 * empty layout's button posts an EventBus event that SubjectHomeFragment handles to move its own
 * pager.
 */
package com.teldara.subject.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import app.route.navigate
import app.stat.PracticeStat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setOnSafeClick
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.StudyingCourseBean
import com.cyvarix.taoliapp.databinding.FragmentStudyingCourseBinding
import com.teldara.subject.enums.StudyCourseType
import com.teldara.subject.ui.adapter.StudyingCourseAdapter
import com.teldara.subject.viewmodel.SubjectHomeViewModel
import org.greenrobot.eventbus.EventBus

class StudyingCourseTabFragment :
    BaseFragment<SubjectHomeViewModel, FragmentStudyingCourseBinding>() {

    private val mAdapter: StudyingCourseAdapter by lazy { StudyingCourseAdapter() }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        statefulView?.apply {
            setEmptyLayout(R.layout.view_subject_home_empty)
            setEmptyCallback { emptyView ->
                val goToCourse = emptyView.findViewById<View>(R.id.btn_go_to_course)
                goToCourse?.setOnSafeClick {
                    // SubjectHomeFragment.onSwitchTabIndex receives this on the main thread and
                    // jumps its ViewPager2 to the event's topTabPosition without animation.
                    EventBus.getDefault()
                        .post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, 0))
                }
            }
        }

        binding.rvStudyingCourse.setupRecyclerView(LinearLayoutManager(mActivity), mAdapter)
        binding.rvStudyingCourse.removeAllItemDecorations()
        binding.rvStudyingCourse.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(0),
                dpToPx(16),
                dpToPx(16)
            )
        )
    }

    override fun initEvents() {
        mAdapter.onItemClickListener = { view, position, itemBean ->
            when (itemBean.type ?: StudyCourseType.TYPE_UNKNOWN.type) {
                StudyCourseType.TYPE_0.type -> {
                    val gradeSort = itemBean.gradeSort ?: 0
                    AppRoutes.RoadmapRoutes.openRoadmap(
                        itemBean.gradeId.toString(), gradeSort, "HSK${gradeSort + 1}"
                    )
                }

                StudyCourseType.TYPE_1.type -> {
                    AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(
                        itemBean.unitId.toString()
                    )
                }

                StudyCourseType.TYPE_2.type -> {
                    // The unit index is fixed at 0 and isLastLesson at false, while a missing
                    // timesSort becomes lesson index 0.
                    AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(
                        courseId = itemBean.courseId.toString(),
                        unitId = itemBean.unitId.toString(),
                        unitIndex = 0,
                        lessonId = itemBean.timesId.toString(),
                        lessonIndex = itemBean.timesSort ?: 0,
                        isLastLesson = false
                    )
                }

                StudyCourseType.TYPE_3.type -> {
                    val learnedCount = itemBean.learnedTotal ?: 0
                    val status = itemBean.status ?: 0
                    // The unit list opens only for status 1 with at least one learned item; status
                    // 1 with learnedTotal 0, or any other status, opens the course introduction
                    // instead.
                    if (status == 1 && learnedCount > 0) {
                        AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                            courseId = itemBean.courseId, credentials = "HSK${itemBean.gradeSort} ",
                            from = "StudyingCourseTabFragment"
                        )
                    } else {
                        AppRoutes.CourseRoutes.CourseRoutes.CourseIntroduceRoutes.open(
                            courseId = itemBean.courseId,
                        )
                    }
                }

                StudyCourseType.TYPE_4.type -> {
                    // Status bar height in dp
                    val statusHeight: Float = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()
                    // With courseId 42 and a 72 px status bar at density 3.0, the query ends
                    // "&id=42&tl_navhidden=1&tl_statusheight=24.0", since the Float is appended
                    // with its decimal part.
                    val url = StringBuilder()
                        .append(IxrotorConfig.channel)
                        .append("live-course/detail/")
                        .append("?platform=").append(1)
                        .append("&id=").append(itemBean.courseId)
                        .append("&tl_navhidden=1")
                        .append("&tl_statusheight=").append(statusHeight)
                        .toString()
                    AppRoutes.WebRoutes.navigate(url = url, from = "StudyingCourseTabFragment")
                }

                StudyCourseType.TYPE_5.type -> {
                    "/app/course/stroke/intro".navigate()
                }

                StudyCourseType.TYPE_6.type -> {
                    "/app/course/pinyin/alphabet".navigate()
                }

                StudyCourseType.TYPE_7.type -> {
                    AppRoutes.SubjectRoutes.openSkillsCourseLearningDetails(itemBean.productId)
                }

                StudyCourseType.TYPE_8.type -> {
                    // Unlike TYPE_3, this opens the unit list whatever the status or learned
                    // count, and it also passes productId.
                    AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                        courseId = itemBean.courseId, productId = itemBean.productId,
                        credentials = "HSK${itemBean.gradeSort} ",
                        from = "StudyingCourseTabFragment"
                    )
                }
            }
        }
    }

    override fun processEvents() {
        mViewModel.mStudyingCourseLiveData.observe(this) {
            mAdapter.setList(it)
        }
    }

    override fun provideStatefulContent(): View? {
        // Returns the container that the base class's stateful view uses for the normal content.
        return binding.flStudyingCourse
    }

    override fun retryRequest() {
        mViewModel.getStudyingCourseList()
    }

    override fun onFirstUserVisible() {
        PracticeStat.showStudyingCoursePage()
        // The first load calls getStudyingCourseList with its default arguments.
        mViewModel.getStudyingCourseList()
    }

    override fun onUserAgainVisible() {
        PracticeStat.showStudyingCoursePage()
        // Later visits pass isFirst = true explicitly, so every return to the tab requests the
        // list again.
        mViewModel.getStudyingCourseList(isFirst = true)
    }

    companion object {
        fun newInstance(): StudyingCourseTabFragment {
            val bundle = Bundle()
            val fragment = StudyingCourseTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
