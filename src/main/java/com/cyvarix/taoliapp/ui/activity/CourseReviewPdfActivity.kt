/*
 * Hosts one CourseReviewPdfFragment in the fragment container, built from the intent extras that
 * start writes. The companion also holds a static, publicly writable reference to the current
 * fragment. initViews sets that reference either to the fragment the FragmentManager restored or
 * to a newly created one, and onDestroy clears it only while it still points at this activity's
 * fragment. Activity results and permission results go to the base class first, then to the hosted
 * fragment.
 */
package com.cyvarix.taoliapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityCourseReviewPdfBinding
import com.cyvarix.taoliapp.ui.fragment.CourseReviewPdfFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class CourseReviewPdfActivity : BaseActivity<BaseViewModel, ActivityCourseReviewPdfBinding>() {

    companion object {
        const val TAG = "CourseReviewPdfActivity"
        const val EXTRA_FROM = "from"
        const val EXTRA_ID = "id"
        const val EXTRA_URL = "url"
        const val EXTRA_NAME = "name"
        const val EXTRA_FILE_SIZE = "fileSize"
        const val EXTRA_IMAGE_LIST = "imageList"

        /**
         * Outlives any single activity instance; each initViews overwrites it, so with two
         * instances open it refers to the one set last.
         */
        @JvmField
        var pdfFragment: CourseReviewPdfFragment? = null

        fun start(
            activity: Activity,
            from: String? = null,
            id: String? = null,
            url: String? = null,
            name: String? = null,
            fileSize: Long? = null,
            imageList: ArrayList<String>? = null
        ) {
            val intent = Intent(activity, CourseReviewPdfActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_FILE_SIZE, fileSize)
            intent.putStringArrayListExtra(EXTRA_IMAGE_LIST, imageList)
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // On recreation the FragmentManager has already put the old fragment back, so returning
        // here keeps its restored state instead of replacing it with a fresh one built from the
        // extras.
        if (savedInstanceState != null) {
            currentPdfFragment()?.let { pdfFragment = it; return }
        }

        intent?.let { intent ->
            val from = intent.getStringExtra(EXTRA_FROM)
            val id = intent.getStringExtra(EXTRA_ID)
            val url = intent.getStringExtra(EXTRA_URL)
            val name = intent.getStringExtra(EXTRA_NAME)
            // If the extra is absent or not stored as a long, the size reads as 0.
            val fileSize = intent.getLongExtra(EXTRA_FILE_SIZE, 0)
            val imageList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST)


            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            pdfFragment = CourseReviewPdfFragment.newInstance(from, id, url, name, fileSize, imageList)
            // The tag joins id and name, e.g. id "12" and name "Unit 1" give
            // "CourseReviewPdfFragment-12-Unit 1"; a null part appears as "null".
            transaction.replace(
                R.id.fragmentContainerView,
                pdfFragment!!,
                "CourseReviewPdfFragment-${id}-${name}"
            )
            // Lets the commit go through even after state was saved; such a transaction may then
            // be missing on restore.
            transaction.commitAllowingStateLoss()
        }

    }


    @Deprecated("Deprecated in Java")
    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super, and only if this activity hosts a fragment.
        currentPdfFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentPdfFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from clearing a reference
        // that a newer instance has set.
        if (pdfFragment != null && pdfFragment === currentPdfFragment()) pdfFragment = null
        super.onDestroy()
    }

    /**
     * Yields null when the container is empty or holds a fragment of another type.
     */
    private fun currentPdfFragment(): CourseReviewPdfFragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? CourseReviewPdfFragment

}
