/*
 * Shows an all-courses screen in which a tab strip (a MagicIndicator driven by AllCourseTabAdapter
 * through a CommonNavigator) is kept in step with a ViewPager2 of course modules. The view model's
 * mAllCourseLiveData supplies both the tab titles and the pages: cached data is requested in
 * initDatas, and a network reload happens when the fragment becomes visible or on retry. The
 * selected page index is shared through SubjectConstants.HomePage.allCourseTabSelectIndex. Tab
 * clicks, swipes and the tab-switch event write it, pager rebuilds read it, and onDestroyView
 * resets it. Clicks on items inside a page are routed by course type to their screens, and a stat
 * is logged when the item carries a non-blank key.
 */
package com.teldara.subject.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseBean
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.teldara.subject.constants.SubjectConstants
import com.cyvarix.taoliapp.databinding.FragmentAllCourseBinding
import com.teldara.subject.enums.StudyCourseType
import com.teldara.subject.ui.adapter.AllCoursePageAdapter
import com.teldara.subject.ui.adapter.AllCourseTabAdapter
import com.teldara.subject.viewmodel.SubjectHomeViewModel
import app.prefs.IxrotorConfig
import app.device.I18nExporter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.strings.ResourceStrings
import app.route.AppRoutes.CourseRoutes.CoursePagerRoutes
import app.route.AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes
import app.route.AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute
import app.route.AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes
import app.route.AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.CourseProductRoutes
import app.route.AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes
import app.route.AppRoutes.RoadmapRoutes
import app.route.AppRoutes.SubjectRoutes
import app.route.AppRoutes.WebRoutes
import app.route.buildPostcardFromPath
import app.route.navigate
import app.stat.PracticeStat

/**
全部课程-tab
 */
class AllCourseTabFragment :
    BaseFragment<SubjectHomeViewModel, FragmentAllCourseBinding>() {

    /**
     * 全部课程适配器
     */
    private val mAllCoursePageAdapter by lazy {
        // Its item at a given position is read by the tab click listener, so tab positions and
        // page positions must match.
        AllCoursePageAdapter()
    }

    /**
     * 课程tabs
     */
    private val tabList = arrayListOf<String>()

    /**
     * tabAdapter
     */
    private val allCourseTabAdapter by lazy {
        // Attached to the CommonNavigator in initMagicIndicator; it also receives scroll offsets
        // and selected-title colour updates.
        AllCourseTabAdapter()
    }

    /**
     * Enabled because onSwitchTabIndex is an EventBus subscriber.
     */
    override fun isRegisterEventBus() = true

    override fun initDatas() {
        super.initDatas()
        // Loads the locally stored list first; the network list is requested later, in
        // onFirstUserVisible.
        mViewModel.getLocalAllCourse()
    }

    override fun initEvents() {
        // The order matters: store the shared index, then scroll the pager, then update title
        // colour and indicator. The pager's own onPageSelected callback will also fire once
        // setCurrentItem changes the page.
        allCourseTabAdapter.onItemClickListener = { _, position ->
            val item = mAllCoursePageAdapter.getItem(position)
            item.scStatisKey?.let {
                if (it.isNotBlank()) {
                    PracticeStat.clickPageElement("click_courseTag", arrayMapOf(
                        "tab_name" to item.name,
                        "pageType" to 2
                    ))
                }
            }
            SubjectConstants.HomePage.allCourseTabSelectIndex=position
            binding.vpAllCourse.setCurrentItem(position, true)
            allCourseTabAdapter.updateTitleSelectedColor(position)
            binding.magicIndicator.onPageSelected(position)
        }

        // Forwards pager scroll state and offsets to the indicator so its highlight follows a
        // swipe rather than jumping at the end.
        binding.vpAllCourse.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The tab adapter gets the same offsets as the indicator, so both stay aligned
                // mid-swipe.
                allCourseTabAdapter.onPageScrolled(
                    position, positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the shared index in sync with swipes, so a rebuilt pager in initViewPager
                // reopens the same page.
                SubjectConstants.HomePage.allCourseTabSelectIndex=position
                binding.magicIndicator.onPageSelected(position)

            }
        })

        // Most handlers follow the same split: when isVamo is true, only the given route path is
        // navigated and no stat is logged; otherwise the stat is logged and a fixed route is
        // opened from the module's ids.
        mAllCoursePageAdapter.setItemAllCourseModulesClickListener(object :
            AllCoursePageAdapter.IAllCourseModulesClickListener {
            /**
             * 汉语拼音课程
             */
            override fun onPinyinCourseClick(
                bean: AllCourseModule485,
                isVamo: Boolean, routePath: String?
            ) {
                // A null or blank routePath makes the click do nothing.
                if (isVamo) {
                    if (!routePath.isNullOrBlank()) {
                        routePath?.let {
                            it.buildPostcardFromPath().navigation()
                        }
                    }
                } else {
                    bean.scStatisKey?.let {
                        if (it.isNotBlank()) {
                            PracticeStat.clickPageElement(bean.scStatisKey, arrayMapOf(
                                "type" to bean.type,
                                "course_id" to bean.courseId,
                                "pageType" to 2
                            ))
                        }
                    }
                    // A missing videoId is passed on as an empty string.
                    PinyinLessonDetailRoutes.open(bean.courseId.toString(), "", bean.videoId ?: "")
                }
            }

            /***
             * HSK课程
             */
            override fun onHskCourseClick(
                bean: AllCourseModule485,
                isVamo: Boolean,
                routePath: String?
            ) {
                handleHskCourseClick(bean, isVamo, routePath)
            }

            /**
             * 口语课程
             */
            override fun onOralCourseClick(bean: AllCourseModule485) {
                bean.scStatisKey?.let {
                    if (it.isNotBlank()) {
                        PracticeStat.clickPageElement(bean.scStatisKey, arrayMapOf(
                            "type" to bean.type,
                            "course_id" to bean.courseId,
                            "pageType" to 2
                        ))
                    }
                }
                // Only type 1 (oral) and type 2 (scene) are handled; any other type logs the stat
                // and opens nothing.
                when (bean.type) {
                    StudyCourseType.TYPE_1.type -> {  //口语课
                        CoursePagerRoutes.openZenbeZa(bean.unitId.toString())
                    }

                    StudyCourseType.TYPE_2.type -> {  //实景课
                        // The third argument is a fixed 0, and a missing sort becomes lesson index
                        // 0.
                        RegionLessonIntroRoute.open(
                            courseId = bean.courseId.toString(),
                            unitId = bean.unitId.toString(),
                            0,
                            lessonId = bean.timesId.toString(),
                            lessonIndex = bean.sort ?: 0,
                            isLastLesson = false
                        )
                    }
                }
            }

            override fun onOralCourseRightMoreClick(
                bean: AllCoursePlateSort485,
                firstBean: AllCourseModule485,
                isVamo: Boolean
            ) {
                // When isVamo is true, the click ignores both beans and opens the AI course path;
                // otherwise it opens the pager for the first module's unit.
                if (isVamo) {
                    //AI课
                    "/app/vnaicourse".navigate()
                } else {
                    CoursePagerRoutes.openZenbeZa(firstBean.unitId.toString())
                }
            }

            /**
             * 学写汉字课程
             */
            override fun onWriteCourseClick(
                bean: AllCourseModule485,
                isVamo: Boolean,
                routePath: String?
            ) {
                if (isVamo) {
                    if (!routePath.isNullOrBlank()) {
                        // This one path is matched literally so the stroke intro opens with a
                        // localized title; any other path goes through generic postcard
                        // navigation.
                        if ("/app/course/stroke/intro" == routePath) {
                            val title = ResourceStrings.getString(R.string.localizable_key_course_name_write)
                            StrokeIntroRoute.open(title = title)
                        } else {
                            routePath.buildPostcardFromPath().navigation()
                        }
                    }
                } else {
                    bean.scStatisKey?.let {
                        if (it.isNotBlank()) {
                            PracticeStat.clickPageElement(bean.scStatisKey, arrayMapOf(
                                "type" to bean.type,
                                "course_id" to bean.courseId,
                                "pageType" to 2
                            ))
                        }
                    }
                    // The course id is passed for both arguments.
                    StrokeLessonDetailRoute.open(
                        bean.courseId.toString(), bean.courseId.toString()
                    )
                }

            }

            override fun onHskBasicCourseClick(
                bean: AllCourseModule485,
                isVamo: Boolean,
                routePath: String?
            ) {
                if (isVamo) {

                    if (!routePath.isNullOrBlank()) {
                        routePath?.let {
                            it.buildPostcardFromPath().navigation()
                        }
                    }
                } else {

                    bean.scStatisKey?.let {
                        if (it.isNotBlank()) {
                            PracticeStat.clickPageElement(bean.scStatisKey, arrayMapOf(
                                "type" to bean.type,
                                "course_id" to bean.courseId,
                                "pageType" to 2
                            ))
                        }
                    }
                    // The roadmap is opened by grade id, with a missing grade becoming 0.
                    RoadmapRoutes.openRoadmap(bean.gradeId.toString(), bean.grade ?: 0, bean.title.toString())

                }
            }


        })
    }

    /**
     * Supplies flAllCourse as the view the base class manages as stateful content.
     */
    override fun provideStatefulContent(): View? {
        return binding.flAllCourse
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initMagicIndicator()
    }

    /**
     * The adapter is attached to the navigator before the navigator is set on the indicator. At
     * this point tabList is still empty; real titles arrive in processEvents.
     */
    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(mActivity)
        allCourseTabAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.setNavigator(commonNavigator)
        allCourseTabAdapter.update(tabList)
    }



    /**
     * Nothing is built when modules is null or empty, so the previous pages stay. With, say, 5
     * modules, offscreenPageLimit becomes 5, which keeps every page alive. The list is set before
     * the adapter is assigned, and the saved index is restored without animation.
     */
    private fun initViewPager(data: AllCourseBean) {
        if (!data.modules.isNullOrEmpty()) {
            binding.vpAllCourse.offscreenPageLimit = data.modules!!.size
            mAllCoursePageAdapter.setList(data.modules)
            binding.vpAllCourse.adapter = mAllCoursePageAdapter
            binding.vpAllCourse.setCurrentItem(SubjectConstants.HomePage.allCourseTabSelectIndex, false)
        }
    }

    override fun processEvents() {

        // On each emission, titles are replaced only when modules is non-empty, and initViewPager
        // applies the same check. An empty result therefore leaves the current tabs and pages in
        // place.
        mViewModel.mAllCourseLiveData.observe(this) {
            it.modules?.let { data ->
                if (data.isNullOrEmpty().not()) {
                    tabList.clear()
                    // Every module gets its own tab, duplicate names included, so a tab position
                    // matches the page at the same position.
                    tabList.addAll(data.map { tab ->
                        tab.name.orEmpty()
                    })
                    allCourseTabAdapter.update(tabList)
                }
            }
            // Runs on every emission, so the adapter is reassigned and the shared index reapplied
            // each time data arrives.
            initViewPager(it)

        }
    }

    override fun onFirstUserVisible() {

        PracticeStat.showAllCoursePage()
        // The list is requested only when isInnerBindingEmpty() returns false.
        if (!isInnerBindingEmpty()) {
            mViewModel.getAllCourseList()
        }
    }

    override fun retryRequest() {
        if (!isInnerBindingEmpty()) {
            mViewModel.getAllCourseList()
        }
    }


    override fun onUserAgainVisible() {
        PracticeStat.showAllCoursePage()
        if (!isInnerBindingEmpty()) {
            // A revisit passes true, while the first visit and retry use the no-argument call.
            mViewModel.getAllCourseList(true)
        }
    }



    /**
     * Resets the shared selection and clears stateMap so a newly created view starts on the first
     * tab.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SubjectConstants.HomePage.apply {
            allCourseTabSelectIndex=0
            stateMap.clear()
        }
    }

    /**
     * Logs the stat first, then dispatches on type 7, 8, 4 or 3; any other type only logs.
     */
    private fun handleHskCourseClick(
        bean: AllCourseModule485,
        isVamo: Boolean,
        routePath: String?
    ) {
        bean.scStatisKey?.let {
            if (it.isNotBlank()) {
                PracticeStat.clickPageElement(bean.scStatisKey, arrayMapOf(
                    "type" to bean.type,
                    "course_id" to bean.courseId,
                    "pageType" to 2
                ))
            }
        }
        when (bean.type) {
            // When isVamo is true, this opens the skills course home. Otherwise it opens the
            // product page with credentials "HSK" plus gradeSort, e.g. gradeSort 3 gives "HSK3",
            // and a missing gradeSort gives "HSK0".
            StudyCourseType.TYPE_7.type -> {

                if (isVamo) {
                    SubjectRoutes.openSkillsCourseHome()
                } else {
                    CourseProductRoutes.open(
                        activity,
                        bean.productId, "HSK" + (bean.gradeSort ?: 0),
                        bean.gradeSort ?: 0,
                        JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                    )
                }
            }

            StudyCourseType.TYPE_8.type -> {

                // Only isBuy == 1 counts as enrolled; any other value, including null, opens the
                // product page instead.
                if (bean.isBuy == 1) {
                    //已报名直接进入系统课
                    SystemCourseUnitRoutes.open(
                        courseId = bean.courseId,
                        productId = bean.productId,
                        from = "StartHomeFragment",
                        credentials = "HSK" + (bean.gradeSort ?: 0)
                    )
                } else {
                    CourseProductRoutes.open(
                        activity,
                        bean.productId, "HSK" + (bean.gradeSort ?: 0),
                        bean.gradeSort ?: 0,
                        JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
                    )
                }

            }

            StudyCourseType.TYPE_4.type -> { //直播课
                // The status bar height in pixels is divided by this density to get a value in
                // density-independent units, e.g. 96 px at density 3.0 gives 32.0 in the
                // tl_statusheight parameter.
                val downStatis = ScreenUtils.getScreenDensity()
                // javaScript holds a page address: the channel prefix, then live-course/ when
                // isVamo is true or live-course/detail/ otherwise, then the platform, course id,
                // nav-hidden flag, status height and language query parameters.
                val javaScript = IxrotorConfig.channel.let {
                    if (isVamo) {
                        "${it}live-course/"
                    } else {
                        "${it}live-course/detail/"
                    }
                } + "?platform=1" +
                        "&id=${bean.courseId}" +
                        "&tl_navhidden=1" +
                        "&tl_statusheight=${
                            (BarUtils.getStatusBarHeight() / downStatis)
                        }&language=${I18nExporter.getLanguageOr()}"

                // The address is Base64-encoded before it is handed to the web route.
                WebRoutes.open(
                    "StartHomeFragment",
                    javaScript.encodeBase64()
                ).navigate()

            }

            StudyCourseType.TYPE_3.type -> {

                val learnedTotal = bean.learnedTotal ?: 0
                val status = bean.status ?: 0
                val gradeSort = bean.gradeSort ?: 0
                // Enters the units only when the course is active and has progress. For example,
                // status 1 with learnedTotal 2 opens the units, while status 1 with learnedTotal 0
                // opens the introduction.
                if (status == 1 && learnedTotal > 0) {

                    SystemCourseUnitRoutes.open(
                        courseId = bean.courseId,
                        credentials = "HSK" + gradeSort,
                        from = "StudyingCourseTabFragment"
                    )
                } else {
                    CourseIntroduceRoutes.open(courseId = bean.courseId)
                }
            }


        }
    }

    /**
     * Runs on the main thread. It stores the requested sub-tab position and jumps the pager
     * without animation; the pager's onPageSelected callback then moves the indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabIndex(event: EventCenter.SUBJECT_HOME_TAB_SWITCH) {
        //切换到全部课程
        SubjectConstants.HomePage.apply {
            allCourseTabSelectIndex=event.subTabPosition
            binding.vpAllCourse.setCurrentItem(allCourseTabSelectIndex, false)
        }

    }

    companion object {
        fun newInstance(): AllCourseTabFragment {
            val fragment = AllCourseTabFragment()
            return fragment.apply {
                // The bundle is left empty, since the fragment reads no arguments.
                arguments = Bundle().apply {

                }
            }
        }
    }
}
