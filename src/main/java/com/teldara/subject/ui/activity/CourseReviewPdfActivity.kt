/*
 * Hosts a single CourseReviewPdfFragment in fragmentContainerView. Callers start it through
 * launch, which packs the document's source, id, URL, name, size and image list into intent
 * extras. initViews unpacks them and creates the fragment only when the container has none yet.
 * Activity results and permission results arrive here first, are logged, and are then passed to
 * that fragment, which courseReviewPdfFragment looks up by container id.
 */
package com.teldara.subject.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.R
import com.teldara.subject.databinding.ActivityCourseReviewPdfBinding
import com.teldara.subject.ui.fragment.CourseReviewPdfFragment
import app.async.Logger2

class CourseReviewPdfActivity : BaseActivity<BaseViewModel, ActivityCourseReviewPdfBinding>() {

    companion object {
        private const val TAG = "CourseReviewPdfActivity"
        private const val FROM = "from"
        private const val ID = "id"
        private const val URL = "url"
        private const val NAME = "name"
        private const val FILE_SIZE = "fileSize"
        private const val IMAGE_LIST = "imageList"

        /**
         * Every argument defaults to null, so callers may pass any subset by name; each value is
         * written under its key either way.
         */
        fun launch(
            activity: Activity,
            from: String? = null,
            id: String? = null,
            url: String? = null,
            name: String? = null,
            fileSize: Long? = null,
            imageList: ArrayList<String>? = null,
        ) {
            val intent = Intent(activity, CourseReviewPdfActivity::class.java).apply {
                putExtra(FROM, from)
                putExtra(ID, id)
                putExtra(URL, url)
                putExtra(NAME, name)
                putExtra(FILE_SIZE, fileSize)
                putStringArrayListExtra(IMAGE_LIST, imageList)
            }
            activity.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // A recreated activity keeps the fragment restored with its state.
        val intent = intent
        if (intent != null && courseReviewPdfFragment() == null) {
            val from = intent.getStringExtra(FROM)
            val id = intent.getStringExtra(ID)
            val url = intent.getStringExtra(URL)
            val name = intent.getStringExtra(NAME)
            // A missing or null size falls back to 0, so the fragment receives 0 rather than null.
            val fileSize = intent.getLongExtra(FILE_SIZE, 0)
            val imageList = intent.getStringArrayListExtra(IMAGE_LIST)

            // The transaction is committed with commitAllowingStateLoss, so it still runs if state
            // was already saved, at the cost that it may not be kept in the saved state.
            supportFragmentManager.beginTransaction().apply {
                val courseReviewPdfFragment = CourseReviewPdfFragment.newInstance(
                    from,
                    id,
                    url,
                    name,
                    fileSize,
                    imageList
                )
                // The tag joins the class name with id and name, e.g. id 42 and name Unit1 give
                // CourseReviewPdfFragment-42-Unit1; null parts appear as the text null.
                replace(
                    R.id.fragmentContainerView,
                    courseReviewPdfFragment,
                    "${CourseReviewPdfFragment::class.java.simpleName}-${id}-${name}"
                )
            }.commitAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log("${TAG} onActivityResult requestCode:$requestCode, resultCode:$resultCode")
        // Results are handed to this activity's fragment; if none was created they go nowhere.
        courseReviewPdfFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Permission results take the same path as activity results: they are logged, then forwarded
     * to the hosted fragment if there is one.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.log("${TAG} onRequestPermissionsResult requestCode:$requestCode")
        courseReviewPdfFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type, which turns
     * both forwarding calls into no-ops.
     */
    private fun courseReviewPdfFragment() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? CourseReviewPdfFragment

}
