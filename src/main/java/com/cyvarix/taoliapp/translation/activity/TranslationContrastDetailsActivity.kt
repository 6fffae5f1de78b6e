/*
 * Shows the details of one image translation item. start puts the item into the intent as a
 * serializable extra. onCreate reads it back and places a new TranslationContrastDetailsFragment
 * in the translationContrastDetailsFcv container. The fragment gets the value through a property
 * set right after newInstance, not through its arguments.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.commit

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityTranslationContrastDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateValue
import com.cyvarix.taoliapp.translation.fragment.TranslationContrastDetailsFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class TranslationContrastDetailsActivity : BaseActivity<BaseViewModel, ActivityTranslationContrastDetailsBinding>() {
    companion object {
        const val TAG = "TranslationContrastDetailsActivity"
        const val EXTRA_ITEM_TRANSLATE = "ITEM_TRANSLATE"

        fun start(activity: Activity, bean: ImageTranslateValue) {
            val intent = Intent(activity, TranslationContrastDetailsActivity::class.java)
            intent.putExtra(EXTRA_ITEM_TRANSLATE, bean)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 (TIRAMISU) and up, the typed overload is used; older versions use the untyped
        // one with a safe cast. In both branches a missing or wrong-typed extra gives null, and
        // that null is passed to the fragment unchanged.
        val imageTranslateValue = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_ITEM_TRANSLATE, ImageTranslateValue::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_ITEM_TRANSLATE) as? ImageTranslateValue
        }

        // This runs on every onCreate, including recreation. replace removes any fragment already
        // in the container, so the shown fragment always holds the value just read from the
        // intent.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(
                R.id.translationContrastDetailsFcv,
                TranslationContrastDetailsFragment.newInstance().apply {
                    this.imageTranslateValue = imageTranslateValue
                },
                "TranslationContrastDetailsFragment"
            )
        }
    }
}
