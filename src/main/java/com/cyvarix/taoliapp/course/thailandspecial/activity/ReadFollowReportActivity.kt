/*
 * Opens the read-along report screen, which hosts ReadFollowReportFragment. launch writes the
 * course, unit, lesson and article ids, module type, duration, report id and a type string into
 * the Intent. On first creation, initViews reads them back, fills defaults for missing ones and
 * hands them to a new fragment placed in readFollowReportFcv. On recreation no new fragment is
 * made.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ReadFollowReportFragment
import com.cyvarix.taoliapp.databinding.ActivityReadFollowReportBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * 跟读报告
 */
class ReadFollowReportActivity : BaseActivity<BaseViewModel, ActivityReadFollowReportBinding>() {

    companion object {
        const val TAG = "ReadFollowReportActivity"
        /**
         * These are public values for the type argument. The activity itself uses only TYPE_VIEW,
         * as the fallback when the extra is missing.
         */
        const val TYPE_VIEW = "TYPE_VIEW"
        const val TYPE_GENERATE = "TYPE_GENERATE"
        private const val COURSE_ID = "courseId"
        private const val UNIT_ID = "unitId"
        private const val LESSON_ID = "lessonId"
        private const val ARTICLE_ID = "articleId"
        private const val MODULE_TYPE = "moduleType"
        private const val DURATION = "duration"
        private const val REPORT_ID = "reportId"
        private const val TYPE = "type"
        /**
         * Only type is required. A caller that has just a report id can call launch(activity,
         * reportId = id, type = TYPE_VIEW) and let every other value default to an empty string or
         * 0.
         */
        fun launch(
            activity: Activity,
            courseId: String = "",
            unitId: String = "",
            lessonId: String = "",
            articleId: String = "",
            moduleType: Int = 0,
            duration: Long = 0,
            reportId: String = "",
            type: String
        ) {
            val intent = Intent(activity, ReadFollowReportActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(UNIT_ID, unitId)
            intent.putExtra(LESSON_ID, lessonId)
            intent.putExtra(ARTICLE_ID, articleId)
            intent.putExtra(MODULE_TYPE, moduleType)
            // duration is a Long, so it is stored as a long extra and must be read with
            // getLongExtra. An int stored under this key would read back as the default 0.
            intent.putExtra(DURATION, duration)
            intent.putExtra(REPORT_ID, reportId)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (savedInstanceState == null) {
            val courseId = intent.getStringExtra(COURSE_ID) ?: ""
            val unitId = intent.getStringExtra(UNIT_ID) ?: ""
            val lessonId = intent.getStringExtra(LESSON_ID) ?: ""
            val articleId = intent.getStringExtra(ARTICLE_ID) ?: ""
            val moduleType = intent.getIntExtra(MODULE_TYPE, 0)

            val duration = intent.getLongExtra(DURATION, 0)
            val reportId = intent.getStringExtra(REPORT_ID) ?: ""
            // Because launch always supplies type, this fallback applies only to Intents built
            // elsewhere without that extra.
            val type = intent.getStringExtra(TYPE) ?: TYPE_VIEW


            val mReadFollowReportFragment = ReadFollowReportFragment.newInstance().also {
                it.courseId = courseId
                it.unitId = unitId
                it.lessonId = lessonId
                it.articleId = articleId
                it.moduleType = moduleType
                it.duration = duration
                it.reportId = reportId
                it.type = type
            }
            val fragmentManager = this.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                R.id.readFollowReportFcv ,
                mReadFollowReportFragment,
                ReadFollowReportFragment::class.java.simpleName
            )
            transaction.commitAllowingStateLoss()
        }
    }
}
