/*
 * Full-screen host for WeekHomeworkFragment, driven by eight Intent extras. launch writes the
 * extras under the companion keys and starts the activity. On first creation, initViews reads them
 * back with the same keys and sets them on a new fragment in homework_fcv. The key constants are
 * the only link between the two sides, so renaming one affects both.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.WeekHomeworkFragment
import com.cyvarix.taoliapp.databinding.ActivityWeekHomeworkBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * Only ever shows a single WeekHomeworkFragment, tagged "WeekHomeworkFragment".
 */
class WeekHomeworkActivity : BaseActivity<BaseViewModel, ActivityWeekHomeworkBinding>() {

    companion object {
        const val TAG = "WeekHomeworkActivity"

        const val EXTRA_COURSE_ID = "courseId"

        const val EXTRA_PRODUCT_ID = "productId"

        const val EXTRA_CID = "cid"

        const val CLASS_ID = "classId"

        const val UNIT_ID = "unitId"

        const val WEEK_NAME = "weekName"

        const val NAME = "name"

        const val IS_PREVIEW = "isPreview"

        /**
         * 启动本页面的静态方法
         */
        fun launch(
                activity: Activity,
                courseId: String,
                productId: String,
                cid: String?,
                classId: String?,
                unitId: String,
                weekName: String,
                name: String,
                isPreview: Boolean = false,
        ) {
            // cid and classId may be null. A null extra comes back as null from getStringExtra in
            // initViews.
            val intent = Intent(activity, WeekHomeworkActivity::class.java).apply {
                putExtra(EXTRA_COURSE_ID, courseId)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_CID, cid)
                putExtra(CLASS_ID, classId)
                putExtra(UNIT_ID, unitId)
                putExtra(WEEK_NAME, weekName)
                putExtra(NAME, name)
                // Stored as a boolean extra. initViews reads it with a default of false, so an
                // Intent without this key opens in normal mode.
                putExtra(IS_PREVIEW, isPreview)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Asks ImmersionBar for dark status-bar text, passing 0.2f as the second argument.
     */
    override fun statusBarInit() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs only on first creation. After recreation, the fragment manager restores the
        // existing fragment and no new one is built.
        if (null == savedInstanceState) {
            // Any of these can be null when the activity is started by an Intent that was not
            // built by launch.
            val courseId = intent.getStringExtra(EXTRA_COURSE_ID)
            val productId = intent.getStringExtra(EXTRA_PRODUCT_ID)
            val cid = intent.getStringExtra(EXTRA_CID)
            val classId = intent.getStringExtra(CLASS_ID)
            val unitId = intent.getStringExtra(UNIT_ID)
            val weekName = intent.getStringExtra(WEEK_NAME)
            val name = intent.getStringExtra(NAME)
            val isPreview = intent.getBooleanExtra(IS_PREVIEW, false)

            WeekHomeworkFragment.newInstance().apply {
                this.courseId = courseId
                this.productId = productId
                this.cid = cid
                this.classId = classId
                this.unitId = unitId
                this.weekName = weekName
                this.name = name
                this.isPreview = isPreview
                supportFragmentManager.beginTransaction().run {
                    // this@apply names the fragment, because inside run the receiver `this` is the
                    // transaction.
                    replace(R.id.homework_fcv, this@apply, "WeekHomeworkFragment")
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
