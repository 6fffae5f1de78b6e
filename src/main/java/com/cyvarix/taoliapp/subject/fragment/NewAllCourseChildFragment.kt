/*
 * Shows the course modules of one course code and sends each tapped module to a screen chosen by
 * its plate type and course type. newInstance puts name, code and category id into the arguments,
 * and initDatas copies them into fields and attaches the adapter. The first time the page becomes
 * visible, the view model loads modules for the code, and later visits reload with a second
 * argument of true. The observed list is flattened into the adapter or replaced by an empty state.
 * Most click handlers first log a stat event when the module has a non-blank key.
 */
package com.cyvarix.taoliapp.subject.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.databinding.FragmentNewAllCourseChildBinding
import com.cyvarix.taoliapp.enums.AllCoursePlateType
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.feat.domain.entity.ChildCourseModule
import com.cyvarix.taoliapp.feat.domain.entity.TypeCourseBean
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.subject.adapter.NewCourseChildAdapter
import com.cyvarix.taoliapp.viewmodel.SubjectHomeViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.prefs.IxrotorConfig
import app.locale.SupportedLocales
import java.util.Locale
import app.device.I18nExporter
import app.route.AppRoutes
import app.route.navigate
import app.stat.PracticeStat
import ui.model.StateFactory

class NewAllCourseChildFragment :
        BaseFragment<SubjectHomeViewModel, FragmentNewAllCourseChildBinding>() {

    companion object {
        const val TAG = "NewAllCourseChildFragment"

        const val ARG_NAME = "name"
        const val ARG_CODE = "code"
        const val ARG_CATEGORY_ID = "categoryId"
        /**
         * Null values are stored as they are, and initDatas reads them back as "".
         */
        fun newInstance(
            name: String?,
            code: String?,
            categoryId: String?
        ): NewAllCourseChildFragment {
            val args = Bundle()
            args.putString(ARG_NAME, name)
            args.putString(ARG_CODE, code)
            args.putString(ARG_CATEGORY_ID, categoryId)

            val fragment = NewAllCourseChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the arguments in initDatas and hold "" until then.
     */
    private var courseName: String = ""
    private var courseCode: String = ""
    private var categoryId: String = ""

    /**
     * One adapter per fragment; initDatas attaches it to the recycler and initEvents sets its
     * click listener.
     */
    private val adapter: NewCourseChildAdapter = NewCourseChildAdapter()

    @SuppressLint("NotifyDataSetChanged")
    private fun showCourseModules(data: List<TypeCourseBean>?) {
        val modules = mutableListOf<ChildCourseModule>()
        data?.takeIf { it.isNotEmpty() }?.forEach {
            it.courseModules?.takeIf { list -> list.isNotEmpty() }
                ?.apply { modules.addAll(this) }
        }

        if (modules.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            statefulChange(StateFactory.content())
            adapter.submitList(modules)
        } else {
            binding.recyclerView.visibility = View.GONE
            statefulChange(StateFactory.emptyState())
            // Submitting an empty list clears rows left over from an earlier load.
            adapter.submitList(mutableListOf())
        }
    }

    override fun initDatas() {
        super.initDatas()

        // A missing argument bundle or key becomes "", so loads run with an empty code rather than
        // null.
        courseName = arguments?.getString(ARG_NAME) ?: ""
        courseCode = arguments?.getString(ARG_CODE) ?: ""
        categoryId = arguments?.getString(ARG_CATEGORY_ID) ?: ""

        binding.recyclerView.adapter = adapter
    }

    override fun onFirstUserVisible() {
        // Triggers the load whose result showCourseModules receives through courseInfoModuleList.
        mViewModel.loadCourseInfoModules(courseCode)
    }

    override fun onUserAgainVisible() {
        // Repeat visits call the same load with true as the second argument.
        mViewModel.loadCourseInfoModules(courseCode, true)
    }

    override fun provideStatefulContent(): View? {
        // Returns stateFl as the view that statefulChange switches between content and empty
        // states.
        return binding.stateFl
    }

    /**
     * Retrying repeats the first-visit load without the second argument.
     */
    override fun retryRequest() {
        mViewModel.loadCourseInfoModules(courseCode)
    }

    override fun initEvents() {
        super.initEvents()
        // The listener ignores the first callback value and uses only the module.
        adapter.onItemClickListener = { _, module ->
            dispatchModuleClick(module)
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Every new value of the list, including null, goes through showCourseModules.
        mViewModel.courseInfoModuleList.observe(this, ::showCourseModules)
    }

    private fun dispatchModuleClick(module: ChildCourseModule) {
        // Plate types 0, 1, 8 and 9 have their own handlers, and every other plate type goes to
        // openCourseModule with hasAuth left false.
        when (module.plateType) {
            AllCoursePlateType.TYPE_0.type -> openGradeCourse(module)
            AllCoursePlateType.TYPE_1.type -> openLearningModule(module)
            AllCoursePlateType.TYPE_8.type -> openStrokeIntro(module)
            AllCoursePlateType.TYPE_9.type -> openPinyinAlphabet(module)
            else -> openCourseModule(module)
        }
    }

    /**
     * The stat event is sent only when scStatisKey is non-null and not blank. It carries the
     * module type, the course id and pageType 2.
     */
    private fun openGradeCourse(module: ChildCourseModule) {
        val key = module.scStatisKey
        key?.let {
            if (!it.isBlank()) {
                val params: Map<String, Any?> = arrayMapOf(
                    "type" to module.type,
                    "course_id" to module.courseId,
                    "pageType" to 2
                )
                PracticeStat.clickPageElement(key, params)
            }
        }
        // gradeId and title use Kotlin toString, so null becomes "null". A null grade becomes 0,
        // and a non-numeric grade makes toInt throw NumberFormatException.
        AppRoutes.RoadmapRoutes.openRoadmap(
            module.gradeId.toString(),
            (module.grade ?: "0").toInt(),
            module.title.toString()
        )
    }

    private fun openLearningModule(module: ChildCourseModule) {
        val key = module.scStatisKey
        key?.let {
            if (!it.isBlank()) {
                val params: Map<String, Any?> = arrayMapOf(
                    "type" to module.type,
                    "course_id" to module.courseId,
                    "pageType" to 2
                )
                PracticeStat.clickPageElement(key, params)
            }
        }

        // Only course types 1 and 2 navigate; any other type sends just the stat event.
        val type = module.type
        when (type) {
            StudyCourseType.TYPE_1.type -> {
                // Matches the device default language against the supported locales. Only a match
                // whose language is "vi" takes the fixed route, and every other language, or no
                // match, opens the unit by unitId.
                val locale = SupportedLocales.locales()
                    .firstOrNull { it.language == Locale.getDefault().language }
                if (locale?.language == "vi") {
                    "/app/vnaicourse".navigate()
                } else {
                    AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(module.unitId.toString())
                }
            }

            StudyCourseType.TYPE_2.type -> {
                // Passes 0 and false as fixed arguments, and a null sort becomes 0.
                AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(
                    module.courseId.toString(),
                    module.unitId.toString(),
                    0,
                    module.timesId.toString(),
                    module.sort ?: 0,
                    false
                )
            }
        }
    }

    /**
     * dispatchModuleClick never passes hasAuth, so on that path it is false. The local categoryId
     * below holds productType, not the field with the same name.
     */
    private fun openCourseModule(module: ChildCourseModule, hasAuth: Boolean = false) {
        // 数据埋点
        val key = module.scStatisKey
        key?.let {
            if (!it.isBlank()) {
                val params: Map<String, Any?> = arrayMapOf(
                    "type" to module.type,
                    "course_id" to module.courseId,
                    "pageType" to 2
                )
                PracticeStat.clickPageElement(key, params)
            }
        }

        val categoryId = module.productType
        val courseType = module.type

        when (courseType) {
            StudyCourseType.TYPE_3.type -> {
                // The unit page opens only when learnedTotal is non-null and positive and status
                // is 1. For example, status 1 with learnedTotal 0 opens the course introduction.
                val conditionOk = if (module.learnedTotal != null) {
                    module.status == 1 && ((module.learnedTotal ?: 0)) > 0
                } else {
                    false
                }
                if (!conditionOk) {
                    AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes.open(
                        courseId = module.courseId
                    )
                } else {
                    AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                        courseId = module.courseId,
                        productId = module.productId,
                        from = TAG,
                        productTag = categoryId,
                        credentials = "HSK${module.gradeSort ?: 0}"
                    )
                }
            }

            StudyCourseType.TYPE_4.type -> {
                // 在线直播
                val statusHeight = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()
                // hasAuth selects the "live-course/" path over "live-course/detail/". The query
                // adds the platform, the course id, a nav-hidden flag, the status height and the
                // current language.
                val url = IxrotorConfig.channel +
                        (if (hasAuth) "live-course/" else "live-course/detail/") +
                        "?platform=1" +
                        "&id=${module.courseId}" +
                        "&tl_navhidden=1" +
                        "&tl_statusheight=$statusHeight" +
                        "&language=${I18nExporter.getLanguageOr()}"

                // The whole URL is Base64-encoded before it is handed to the web route.
                AppRoutes.WebRoutes.open("StartHomeFragment", url.encodeBase64()).navigate()
            }

            StudyCourseType.TYPE_7.type -> {
                if (hasAuth) {
                    AppRoutes.SubjectRoutes.openSkillsCourseHome()
                } else {
                    // A null gradeSort becomes level 0 and credentials "HSK0".
                    val level = module.gradeSort ?: 0
                    AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(
                        activity,
                        module.productId,
                        "HSK${level}",
                        level,
                        JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                    )
                }
            }

            StudyCourseType.TYPE_8.type -> {
                // 系统课
                val level = module.gradeSort ?: 0

                // Only productType "0" checks isBuy. Any isBuy other than 1 opens the product
                // page, and every other case opens the unit page directly.
                if (categoryId == "0") {
                    if (module.isBuy != 1) {
                        // 去购买付费网课
                        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(
                            activity,
                            module.productId,
                            "HSK${level}",
                            module.gradeSort ?: 0,
                            JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
                        )
                    } else {
                        // 跳转到课程播放页
                        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                            courseId = module.courseId,
                            productId = module.productId,
                            from = TAG,
                            productTag = categoryId,
                            credentials = "HSK${level}"
                        )
                    }
                } else {
                    AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                        courseId = module.courseId,
                        productId = module.productId,
                        from = TAG,
                        productTag = categoryId,
                        credentials = "HSK${level}"
                    )
                }
            }
        }
    }

    /**
     * Opens a fixed route whatever the module contains.
     */
    private fun openPinyinAlphabet(module: ChildCourseModule) {
        "/app/course/pinyin/alphabet".navigate()
    }

    /**
     * Opens a fixed route whatever the module contains.
     */
    private fun openStrokeIntro(module: ChildCourseModule) {
        "/app/course/stroke/intro".navigate()
    }

    /**
     * Tells the base fragment to register this fragment with the event bus.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
