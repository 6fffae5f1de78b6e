/*
 * Opens the lesson list screen, which hosts LessonListFragment. launch writes twelve extras into
 * the Intent: course, product and class values, plus usage and preview flags. On first creation,
 * initViews reads them, fills in defaults for anything missing, copies them onto a new fragment
 * and puts it in lesson_list_fcv under its class-name tag. After recreation the same tag is used
 * to find the restored fragment again, so that onActivityResult can keep handing results down to
 * it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.LessonListFragment
import com.cyvarix.taoliapp.databinding.ActivityLessonListBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 * 闯关列表activity
 */
class LessonListActivity : BaseActivity<BaseViewModel, ActivityLessonListBinding>() {

    companion object {
        private const val TAG = "LessonListActivity"
        private const val COURSE_ID = "courseId"
        private const val PRODUCT_ID = "productId"
        private const val PRODUCT_TYPE = "productType"
        private const val PRODUCT_TAG = "productTag"

        private const val CREDENTIALS = "credentials"
        private const val CID = "cid"
        private const val CLASS_ID = "classId"
        private const val UNIT_SORT = "unitSort"
        private const val NAME = "name"
        private const val IS_BUY = "isBuy"

        //使用场景 是否预览
        private const val USAGE_SCENARIOS = "usageScenarios"
        private const val IS_PREVIEW = "isPreview"

        /**
         * Only credentials, cid and classId may be null here; every other argument is required.
         * Each value is stored under its own key from the constants above, and initViews reads it
         * back with the matching getter.
         */
        fun launch(
            activity: Activity,
            courseId: String,
            productId: String,
            productType: String, //类型
            productTag: String, //标签
            credentials: String?,
            cid: String?,
            classId: String?,
            unitSort: Int,
            name: String,
            isBuy: Int,
            usageScenarios: Int,
            isPreview: Boolean
        ) {
            val intent = Intent(activity, LessonListActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra(PRODUCT_TYPE, productType)
            intent.putExtra(PRODUCT_TAG, productTag)
            intent.putExtra(CREDENTIALS, credentials)
            intent.putExtra(CID, cid)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(UNIT_SORT, unitSort)
            intent.putExtra(NAME, name)
            intent.putExtra(IS_BUY, isBuy)
            intent.putExtra(USAGE_SCENARIOS, usageScenarios)
            intent.putExtra(IS_PREVIEW, isPreview)
            activity.startActivity(intent)
        }
    }

    /**
     * Kept so onActivityResult can forward results to the fragment. First creation assigns it,
     * and after recreation it is looked up by tag from the FragmentManager.
     */
    private var lessonListFragment: LessonListFragment? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Defaults when an extra is missing: each string becomes an empty string, unitSort becomes
        // 1, isBuy and usageScenarios become 0, and isPreview becomes false. A launch with cid =
        // null therefore gives the fragment cid = "".
        if (savedInstanceState == null) {
            val courseId = intent.getStringExtra(COURSE_ID) ?: ""
            val productId = intent.getStringExtra(PRODUCT_ID) ?: ""
            val productType = intent.getStringExtra(PRODUCT_TYPE) ?: ""
            val productTag = intent.getStringExtra(PRODUCT_TAG) ?: ""
            val credentials = intent.getStringExtra(CREDENTIALS) ?: ""
            val cid = intent.getStringExtra(CID) ?: ""
            val classId = intent.getStringExtra(CLASS_ID) ?: ""
            val unitSort = intent.getIntExtra(UNIT_SORT, 1)
            val name = intent.getStringExtra(NAME) ?: ""
            val isBuy = intent.getIntExtra(IS_BUY, 0)

            val usageScenarios = intent.getIntExtra(USAGE_SCENARIOS, 0)
            val isPreview = intent.getBooleanExtra(IS_PREVIEW, false)

            // Each value is assigned to a property of the new instance before the transaction
            // attaches it, so the fragment already holds them when the transaction runs.
            lessonListFragment = LessonListFragment.newInstance()
            lessonListFragment?.courseId = courseId
            lessonListFragment?.productId = productId
            lessonListFragment?.productType = productType
            lessonListFragment?.productTag = productTag
            lessonListFragment?.credentials = credentials
            lessonListFragment?.classId = classId
            lessonListFragment?.cid = cid
            lessonListFragment?.unitSort = unitSort
            lessonListFragment?.name = name
            lessonListFragment?.isBuy = isBuy
            lessonListFragment?.usageScenarios = usageScenarios
            lessonListFragment?.isPreview = isPreview
            val transaction = this.supportFragmentManager.beginTransaction()
            // The tag is the fragment's simple class name, and the lookup in the else branch uses
            // the same string, so the two must stay in step or results stop being forwarded after
            // recreation.
            transaction.replace(
                R.id.lesson_list_fcv,
                lessonListFragment as LessonListFragment,
                LessonListFragment::class.java.simpleName
            )
            transaction.commitAllowingStateLoss()
        } else {
            // as? yields null if nothing is registered under the tag or the fragment has another
            // type. onActivityResult then forwards nothing.
            lessonListFragment = supportFragmentManager.findFragmentByTag(
                LessonListFragment::class.java.simpleName
            ) as? LessonListFragment
        }
    }

    /**
     * Results are passed to the fragment explicitly, after the activity's own handling. The
     * fragment sees them only while lessonListFragment is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lessonListFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
