/*
 * Shows the user's in-progress courses in a list fed by the shared view model's studyingCourseList
 * and routes each tap to a screen chosen by course type. updateCourseList switches between the
 * list and an empty state, and after a login or logout event it forces one full rebind on the next
 * emission through pendingReset. handleCourseClick maps each StudyCourseType value to a route, two
 * of them reporting a click statistic first. The visibility hooks report a page-view statistic and
 * reload the list, passing forceRefresh on later visits.
 */
package com.cyvarix.taoliapp.subject.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.databinding.FragmentNewStudyingCourseBinding
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.subject.adapter.NewStudyingCourseAdapter
import com.cyvarix.taoliapp.viewmodel.SubjectHomeViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.prefs.IxrotorConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.AppRoutes
import app.stat.PracticeStat
import ui.model.StateFactory

class NewStudyingCourseFragment : BaseFragment<SubjectHomeViewModel, FragmentNewStudyingCourseBinding>() {

    companion object {
        const val TAG = "NewStudyingCourseFragment"

        fun newInstance() = NewStudyingCourseFragment()
    }

    /** 是否需要在下次数据到达后全量刷新列表 (用户登录/登出后等场景)。 */
    private var pendingReset = false

    /**
     * Created with the fragment and attached in initDatas; initEvents wires its click callback to
     * handleCourseClick.
     */
    private val courseAdapter = NewStudyingCourseAdapter()

    override fun initDatas() {
        super.initDatas()
        binding.recyclerView.adapter = courseAdapter
    }

    override fun initEvents() {
        super.initEvents()
        courseAdapter.onItemClickListener = { _ , bean->
            handleCourseClick(bean)
        }
    }

    /**
     * 处理【我的课程列表】中的页面跳转逻辑
     */
    fun handleCourseClick(bean: StudyingCourseBean) {
        // 按照类型进行不同的操作处理
        val courseType = bean.type ?: StudyCourseType.TYPE_UNKNOWN.type
        // A null type falls back to TYPE_UNKNOWN's value; a value matching no branch below does
        // nothing.
        when (courseType) {
            StudyCourseType.TYPE_0.type -> {
                val gradeId = bean.gradeId.toString()
                // A missing gradeSort counts as 0, so the title is "HSK1"; gradeSort 2 gives
                // "HSK3".
                val year = bean.gradeSort ?: 0
                val gradeName = "HSK${year + 1}"
                AppRoutes.RoadmapRoutes.openRoadmap(gradeId, year, gradeName)
            }

            StudyCourseType.TYPE_1.type -> {
                // Only the unit id is passed to this route.
                AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(bean.unitId.toString())
            }

            StudyCourseType.TYPE_2.type -> {
                val courseId = bean.courseId.toString()
                val classId = bean.unitId.toString()
                val lessonId = bean.timesId.toString()
                val lessonSort = bean.timesSort ?: 0
                // The course, unit and times ids go in as strings, alongside the fixed arguments 0
                // and false.
                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(courseId, classId, 0,  lessonId, lessonSort,false)
            }

            StudyCourseType.TYPE_3.type -> {
                // 判断当前课程是否可以直接进入 或者 是否需要先去选课
                val completeCount = bean.learnedTotal ?: 0                     // 已经完成的课程数量
                val status = bean.status ?: 0                                  // 课程状态
                // The course counts as not started when nothing is learned yet or status is
                // anything but 1; learnedTotal 3 with status 1 opens the unit page, while
                // learnedTotal 3 with status 0 opens the introduction.
                val isNotStart = completeCount <= 0 || status != 1     // 当前学习的课程：还未开始
                if (isNotStart) {
                    // 需要先去选课
                    AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes.open(courseId = bean.courseId)
                } else {
                    // 可以直接进入课程学习
                    AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                        courseId = bean.courseId,
                        productId = bean.productId,
                        from = "NewStudyingCourseFragment", // 页面代码埋点数据
                        credentials = "HSK${bean.gradeSort} "
                    )
                }
            }

            // 直播课程
            StudyCourseType.TYPE_4.type -> {
                // 跳转至【直播课程】详情页
                // 获取占据的状态栏高度
                val statusHeight = (BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity())
                // Status bar height in pixels divided by screen density gives a
                // density-independent Float, e.g. 72 px at density 3.0 yields 24.0, which is
                // appended with the course id to a URL built on IxrotorConfig.channel.
                val path = (IxrotorConfig.channel +
                    "live-course/detail/?platform=1" +
                    "&id=${bean.courseId}" +
                    "&tl_navhidden=1" +
                    "&tl_statusheight=$statusHeight")
                AppRoutes.WebRoutes.navigate(url = path, from = "StudyingCourseTabFragment")
            }

            StudyCourseType.TYPE_5.type -> {
                // 埋点 key 不为空时上报统计
                val statisKey = bean.scStatisKey
                // The statistic is sent only for a non-blank key, with type, course id and a fixed
                // pageType of 2; navigation happens either way.
                if (!statisKey.isNullOrBlank()) {
                    val paramsMap = arrayMapOf(
                        "type" to bean.type,
                        "course_id" to bean.courseId,
                        "pageType" to 2
                    )
                    PracticeStat.clickPageElement(statisKey,paramsMap)
                }

                // The course id is passed for both arguments of this route.
                AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.open(bean.courseId.toString(),bean.courseId.toString())

            }

            StudyCourseType.TYPE_6.type -> {
                // 埋点 key 不为空时上报统计
                val statisKey = bean.scStatisKey
                // Same statistic rule as the branch above: only a non-blank key is reported.
                if (!statisKey.isNullOrBlank()) {
                    val paramsMap = arrayMapOf(
                        "type" to bean.type,
                        "course_id" to bean.courseId,
                        "pageType" to 2
                    )
                    PracticeStat.clickPageElement(statisKey,paramsMap)
                }

                // A null courseId becomes an empty string, and the second argument is always
                // empty.
                AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes.open(bean.courseId?:"","")


            }

            StudyCourseType.TYPE_8.type -> {
                // Opens the same unit route as a started TYPE_3 course, without the learned-count
                // and status check.
                AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                    courseId = bean.courseId,
                    productId = bean.productId,
                    from = "NewStudyingCourseFragment",
                    credentials = "HSK${bean.gradeSort} "
                )
            }

            StudyCourseType.TYPE_7.type -> {
                // Only productId is passed to this route.
                AppRoutes.SubjectRoutes.openSkillsCourseLearningDetails(bean.productId)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 更改空视图的样式
        statefulView?.run {
            // Swaps in a custom empty layout whose button posts SUBJECT_HOME_TAB_SWITCH(1, 0) on
            // the default EventBus, leaving the tab change to whichever subscriber handles that
            // event.
            setEmptyLayout(R.layout.view_subject_home_empty)

            setEmptyCallback { view ->
                val tvGotoCourse = view?.findViewById<View>(R.id.btn_go_to_course)
                tvGotoCourse?.onSingleClick {
                    // 切换首页 Tab
                    EventBus.getDefault().post(EventCenter.SUBJECT_HOME_TAB_SWITCH(1, 0))
                }
            }
        }
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.studyingCourseList.observe(this) { courses ->
            updateCourseList(courses)
        }
    }

    /**
     * 更新课程列表; 登录/登出后数据到达时额外做一次全量刷新。
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateCourseList(courses: List<StudyingCourseBean>?) {
        // The flag is read and cleared before the list is applied, so a login or logout yields one
        // full refresh, on the first emission after it.
        val refreshAll = if (pendingReset) {
            // 特殊场景: 某次数据到达后做一次全量刷新 (用户登录/登出)
            pendingReset = false
            true
        } else {
            false
        }
        // Null and empty lists both hide the RecyclerView, show the no-data state and submit an
        // empty list so stale rows are not kept.
        if (courses.isNullOrEmpty()) {
            // 空数据
            binding.recyclerView.visibility = View.GONE
            statefulChange(StateFactory.notData())
            courseAdapter.submitList(arrayListOf())
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            statefulChange(StateFactory.success())
            courseAdapter.submitList(courses)
        }
        if (refreshAll) {
            // Runs after submitList, so every row is rebound once following a login or logout.
            courseAdapter.notifyDataSetChanged()
        }
    }

    override fun isRegisterEventBus() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun retryRequest() {
        // Retry reuses the default load, without forceRefresh.
        mViewModel.loadStudyingCourseList()
    }

    override fun provideStatefulContent(): View? {
        return binding.stateFl
    }

    /**
     * 首次可见: 上报页面埋点并加载列表
     */
    override fun onFirstUserVisible() {
        // 进入学习中的课程列表主页
        // ---------------------------- 页面埋点数据录入：start ----------------------------
        PracticeStat.showStudyingCoursePage()
        // ---------------------------- 页面埋点数据录入：end ----------------------------
        mViewModel.loadStudyingCourseList()
    }

    /**
     * 再次可见: 上报页面埋点并刷新列表
     */
    override fun onUserAgainVisible() {
        // ---------------------------- 页面埋点数据录入：start ----------------------------
        PracticeStat.showStudyingCoursePage()
        // ---------------------------- 页面埋点数据录入：end ----------------------------
        mViewModel.loadStudyingCourseList(forceRefresh = true)
    }

    /**
     * Login and logout only mark the list for a full refresh; this fragment does not request a
     * reload here, leaving it to the visibility hooks or a retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogin(event: EventCenter.USER_LOGIN) {
        // 登录后, 下一次数据到达时全量刷新列表
        pendingReset = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogout(event: EventCenter.USER_LOGOUT) {
        // 登出后同样在下一次数据到达时全量刷新列表
        pendingReset = true
    }
}
