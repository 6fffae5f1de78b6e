/*
 * Thin host that forwards a writing-details request to ChineseWritingDetailsFragment. launch
 * writes the id, an index, optional practise-book JSON, the practise-book flag and the preview
 * flag into the Intent. onCreate reads them back with defaults and builds the fragment through
 * newInstance. The fragment is added only on first creation, so a restored activity reuses the
 * fragment the system brings back.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ChineseWritingDetailsFragment
import com.cyvarix.taoliapp.databinding.ActivityChineseWritingDetailsBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class ChineseWritingDetailsActivity :
    BaseActivity<BaseViewModel, ActivityChineseWritingDetailsBinding>() {

    companion object {

        const val TAG = "ChineseWritingDetailsActivity"

        private const val ID = "id"

        private const val INDEX = "index"

        private const val PRACTISEBOOKPARAMJSON = "practiseBookParamJson"

        private const val HASPRATISEBOOK = "haspratisebook"

        private const val IS_PREVIEW = "isPreview"

        /**
         * Defaults let callers pass only the id; for example launch(activity, "x") opens index 0,
         * with no practise book and not in preview.
         */
        fun launch(
            activity: Activity,
            id: String,
            index: Int = 0,
            practiseBookParamJson: String? = null,
            hasPractiseBook: Boolean? = false,
            isPreview: Boolean = false
        ) {
            val bundle = Intent(activity, ChineseWritingDetailsActivity::class.java)
            bundle.putExtra(ID, id)
            bundle.putExtra(INDEX, index)
            bundle.putExtra(PRACTISEBOOKPARAMJSON, practiseBookParamJson)
            // hasPractiseBook is nullable; a null value reads back as false.
            bundle.putExtra(HASPRATISEBOOK, hasPractiseBook)
            bundle.putExtra(IS_PREVIEW, isPreview)
            activity.startActivity(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation to avoid stacking a second fragment on top of the restored one.
        if (savedInstanceState == null) {

            val id: String = intent.getStringExtra(ID) ?: ""
            val index = intent.getIntExtra(INDEX, 0)
            // A missing JSON becomes an empty string, so the fragment always gets a non-null
            // value.
            val practiseBookParamJson: String = intent.getStringExtra(PRACTISEBOOKPARAMJSON) ?: ""
            val hasPractiseBook = intent.getBooleanExtra(HASPRATISEBOOK, false)
            val isPreview = intent.getBooleanExtra(IS_PREVIEW, false)

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.chinese_write_details_container,
                    ChineseWritingDetailsFragment.newInstance(
                        id,
                        index,
                        practiseBookParamJson,
                        hasPractiseBook,
                        isPreview
                    ), "ChineseWritingDetailsFragment"
                )
                .commitAllowingStateLoss()

        }
    }
}
