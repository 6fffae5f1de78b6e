/*
 * Opens a screen that hosts CourseWeeklyFragment for a set of weekly reports. launch packs the
 * current report id, the list of report ids and the list of week titles into the Intent. On first
 * creation, initViews reads them back, sets them directly on a new fragment and places it in
 * courseWeeklyFcv under its class-name tag. On recreation nothing is rebuilt, and the
 * FragmentManager restores whatever fragment it already holds.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.CourseWeeklyFragment
import com.cyvarix.taoliapp.databinding.ActivityCourseWeeklyBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class CourseWeeklyActivity : BaseActivity<BaseViewModel, ActivityCourseWeeklyBinding>() {

    companion object {
        const val TAG = "CourseWeeklyActivity"
        private const val CURRENT_REPORT_ID = "currentReportId"
        private const val REPORT_ID_LIST = "reportIdList"
        private const val WEEK_TITLE_LIST = "weekTitleList"

        /**
         * The lists are passed as ArrayList and read back with getStringArrayListExtra, which
         * returns null if the key is absent. That null, like a null currentReportId, reaches the
         * fragment unchanged, with no default put in its place.
         */
        fun launch(
            activity: Activity, currentReportId: String?,
            reportIdList: ArrayList<String>, weekTitleList: ArrayList<String>) {
            val intent = Intent(activity, CourseWeeklyActivity::class.java)
            intent.putExtra(CURRENT_REPORT_ID, currentReportId)
            intent.putExtra(REPORT_ID_LIST, reportIdList )
            intent.putExtra(WEEK_TITLE_LIST, weekTitleList )
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (savedInstanceState == null) {
            val currentReportId = intent.getStringExtra(CURRENT_REPORT_ID)
            val reportIdList = intent.getStringArrayListExtra(REPORT_ID_LIST)
            val weekTitleList = intent.getStringArrayListExtra(WEEK_TITLE_LIST)

            val courseWeeklyFragment = CourseWeeklyFragment.newInstance().also {
                it.currentReportId = currentReportId
                it.reportIdList = reportIdList
                it.weekTitleList = weekTitleList
            }
            val transaction = this.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.courseWeeklyFcv, courseWeeklyFragment, CourseWeeklyFragment::class.java.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }
}
