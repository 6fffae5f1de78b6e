/*
 * Shows one weekly report as a list. It reads `reportId` when data loading starts and asks the
 * view model for that report. Each report the view model then emits is passed to the list adapter.
 * `reportId` must be set before `initDatas` runs, or nothing is ever requested.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseWeeklyChildAdapter
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.CourseWeeklyChildViewModel
import com.cyvarix.taoliapp.databinding.FragmentCourseWeeklyChildBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseWeeklyBean
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import android.view.View

class CourseWeeklyChildFragment :
    BaseFragment<CourseWeeklyChildViewModel, FragmentCourseWeeklyChildBinding>() {

    companion object {
        const val TAG = "CourseWeeklyChildFragment"
        fun newInstance(): CourseWeeklyChildFragment {
            return CourseWeeklyChildFragment()
        }
    }

    private val courseWeeklyChildAdapter = CourseWeeklyChildAdapter()

    /**
     * Must be assigned before `initDatas`; a null or empty value leaves the list unrequested and
     * empty.
     */
    var reportId: String? = null

    override fun provideStatefulContent(): View? {
        return binding.emptyStateFl
    }

    private fun handleWeekReport(weeklyBean: CourseWeeklyBean) {
        courseWeeklyChildAdapter.update(weeklyBean)
    }

    override fun initDatas() {
        super.initDatas()


        if (reportId.isNullOrEmpty()) {
            return
        }

        // The `!!` cannot fail here because the `isNullOrEmpty` check above has already returned
        // for null.
        mViewModel.getWeekReport(reportId!!, true)

    }

    override fun initEvents() {
        super.initEvents()
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)


        binding.recyclerView.adapter = courseWeeklyChildAdapter

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun processEvents() {
        super.processEvents()

        // Observed with the fragment as lifecycle owner, so reports arrive only while the fragment
        // is active and stop after it is destroyed.
        mViewModel.weekReportLiveData.observe(this) {
            handleWeekReport(it)
        }

    }

}
