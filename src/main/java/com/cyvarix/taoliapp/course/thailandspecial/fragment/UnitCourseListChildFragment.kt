/*
 * Shows one week of a course's units in a RecyclerView and sends each tapped item to its screen.
 * The host fills the public fields after newInstance. loadData then picks one of three view-model
 * list requests from classId and credentials. The courseLiveData observer feeds the adapter and
 * reports the first on-air live lesson to the host through the weak callback. Most item taps save
 * the current week and then navigate. A live item requests its properties, and the
 * examPropertiesLiveData observer opens any non-empty live link.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.course.thailandspecial.activity.LessonListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WeekHomeworkActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.UnitCourseListChildAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.course.thailandspecial.bean.UnitItemWrap
import com.cyvarix.taoliapp.course.thailandspecial.helper.UnitCourseListHelper
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.UnitCourseListChildViewModel
import com.cyvarix.taoliapp.databinding.FragmentUnitCourseListChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseData
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.WeekItem
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.route.AppRoutes
import deeplink.DeepLinkHelper
import java.lang.ref.WeakReference

/**
 * One week page of the unit course list: the units of [weekItem] (the whole outline when
 * [weekOutLine]), with their lessons, special exercises, exams, lives and week homework.
 */
class UnitCourseListChildFragment :
    BaseFragment<UnitCourseListChildViewModel, FragmentUnitCourseListChildBinding>() {

    /**
     * newInstance passes no arguments, so every input arrives through the public fields, which
     * must be set before initDatas runs the first loadData.
     */
    companion object {
        const val TAG = "UnitCourseListChildFragment"

        fun newInstance(): UnitCourseListChildFragment {
            return UnitCourseListChildFragment()
        }
    }

    var courseId = ""
    var productId = ""
    var productType = ""
    var productTag = ""
    var targetHskLevel = ""
    /**
     * credentials and classId may be null or empty; loadData treats both cases the same.
     */
    var credentials: String? = ""
    var classId: String? = ""
    var from = ""
    var isBuy = false
    var isPreview = false
    /**
     * A null weekItem sends a null week to the list request and to saveSelectedWeek.
     */
    var weekItem: WeekItem? = null
    var weekOutLine = false
    /**
     * The host is held only weakly; once it is collected, get() returns null and the live-area
     * report is skipped.
     */
    var unitCourseListViewCallback: WeakReference<UnitCourseListViewCallback?>? = null

    /**
     * The latest course from courseLiveData, null until the first result. enterLessonList prefers
     * its isBuy and usageScenarios to the fragment's fields.
     */
    private var courseData: CourseData? = null

    private val unitCourseListChildAdapter = UnitCourseListChildAdapter()

    override fun initViews(savedInstanceState: android.os.Bundle?) {
        super.initViews(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = unitCourseListChildAdapter
    }

    override fun initDatas() {
        super.initDatas()
        loadData(true)
    }

    override fun initEvents() {
        super.initEvents()
        // A unit row only changes the adapter's selection and opens nothing.
        unitCourseListChildAdapter.onItemUnitClickListener = { _, position, item ->
            unitCourseListChildAdapter.updateSelectedUnit(position, item)
        }
        unitCourseListChildAdapter.onItemPreviewClickListener = { _, _, item ->
            enterLessonList(item)
        }
        // Live rows skip saveSelectedWeek. The request uses the child's cid and classId, which may
        // be null.
        unitCourseListChildAdapter.onItemLiveClickListener = { _, _, item ->
            mViewModel.getHskCourseCidPropsList(courseId, productId, item.unitChildItem.cid, classId)
        }
        unitCourseListChildAdapter.onItemSpecialExerciseClickListener = { _, _, item ->
            saveSelectedWeek()
            AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SpecialExerciseRoutes.navigateSpecialExercises(
                courseId = courseId,
                productId = productId,
                unitId = item.unitItem.unitId,
                isPreview = isPreview
            )
        }
        // Builds a TYPE_EXAM unit for the mock exam. examName fills both examPaperName and
        // webExamName, and a null examProperties leaves those names and the cover null.
        unitCourseListChildAdapter.onItemExamClickListener = { _, _, item ->
            saveSelectedWeek()
            val exam = item.examProperties
            AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.MockExamRoutes.navigateMockExam(
                unit = Unit(
                    unitId = item.unitItem.unitId,
                    name = item.unitChildItem.name,
                    type = Unit.TYPE_EXAM,
                    examPaperName = exam?.examName,
                    webExamName = exam?.examName,
                    coverImage = exam?.examCoverImage
                )
            )
        }
        unitCourseListChildAdapter.onItemWeekTestClickListener = { _, _, item ->
            enterWeekHomework(item)
        }
        unitCourseListChildAdapter.onItemWeekHomeworkClickListener = { _, _, item ->
            enterWeekHomework(item)
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Stores the course first, since enterLessonList reads it, then redraws the list and
        // rescans for a live lesson.
        mViewModel.courseLiveData.observe(viewLifecycleOwner) {
            courseData = it
            unitCourseListChildAdapter.update(it, weekOutLine)
            updateLiveArea(it)
        }
        mViewModel.examPropertiesLiveData.observe(viewLifecycleOwner) {
            val liveLink = it.liveLink
            if (!liveLink.isNullOrEmpty()) {
                DeepLinkHelper.openExternalUrl(mActivity, liveLink)
            }
        }
    }

    override fun provideStatefulContent(): View {
        return binding.stateFl
    }

    override fun retryRequest() {
        super.retryRequest()
        loadData(true)
    }

    /**
     * Each return to the page reloads the list without the loading state.
     */
    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        loadData(false)
    }

    /**
     * A class with credentials reads the class list, other credentials the preview list, and
     * otherwise the course list of the week.
     */
    private fun loadData(isShowLoading: Boolean) {
        val week = weekItem?.week
        // A local copy lets the null check smart-cast classId to String; a var property cannot be
        // smart-cast.
        val classId = classId
        // Example: classId "c1" with credentials "k" reads the class list. An empty classId with
        // "k" reads the preview list. Empty credentials read the course list.
        if (!classId.isNullOrEmpty() && !credentials.isNullOrEmpty()) {
            mViewModel.getUnitListByClassPreviewCredentials(classId, credentials, isPreview, week, isShowLoading)
        } else if (!credentials.isNullOrEmpty()) {
            mViewModel.getUnitListByPreviewCredentials(courseId, productId, credentials, isPreview, week, isShowLoading)
        } else {
            mViewModel.getHskCourseUnitList2(courseId, productId, credentials, isPreview, week, isShowLoading)
        }
    }

    /**
     * Tells the list page of a live lesson of this week that is on air now, or that none is.
     */
    private fun updateLiveArea(data: CourseData?) {
        // Keeps only the first child with nodeType "live" and liveRecordState LIVE; the null check
        // ignores later matches.
        var liveItem: ChildItemWrap? = null
        data?.unitList?.forEachIndexed { index, unit ->
            unit.children?.forEachIndexed { childIndex, child ->
                if (liveItem == null && child.nodeType == "live" && child.liveRecordState == LiveRecordState.LIVE) {
                    // childIndex is the child's position inside its own unit.
                    liveItem = ChildItemWrap(childIndex, unit, child)
                }
            }
        }
        // With no live lesson, the host gets false and null.
        unitCourseListViewCallback?.get()?.handleLiveArea(liveItem != null, liveItem)
    }

    private fun saveSelectedWeek() {
        UnitCourseListHelper.saveSelectedWeek(courseId, productId, weekItem?.week)
    }

    private fun enterLessonList(item: ChildItemWrap) {
        saveSelectedWeek()
        val data = courseData
        // Missing values fall back: unitSort to 1 and the name to "". When no course has loaded,
        // the purchase state comes from the fragment's isBuy as 1 or 0, and usageScenarios becomes
        // 0.
        LessonListActivity.launch(
            mActivity,
            courseId,
            productId,
            productType,
            productTag,
            credentials,
            item.unitChildItem.cid,
            classId,
            item.unitItem.unitSort ?: 1,
            item.unitChildItem.name ?: "",
            data?.isBuy ?: (if (isBuy) 1 else 0),
            data?.usageScenarios ?: 0,
            isPreview
        )
    }

    private fun enterWeekHomework(item: UnitItemWrap) {
        saveSelectedWeek()
        WeekHomeworkActivity.launch(
            mActivity,
            courseId,
            productId,
            item.unitItem.cid,
            classId,
            item.unitItem.unitId ?: "",
            weekItem?.weekName ?: "",
            item.unitItem.name ?: "",
            isPreview
        )
    }
}
