/*
 * Shows TranslationContrastFragment with the image translation bean held in ImageTranslateCache.
 * The bean is read from the cache rather than from intent extras, so it must be stored there
 * before start is called. onCreate hands the bean to the new fragment, and onDestroy clears the
 * cache unless the activity is only being recreated for a configuration change.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import translate.util.ImageTranslateCache
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityTranslationContrastBinding
import com.cyvarix.taoliapp.translation.fragment.TranslationContrastFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class TranslationContrastActivity : BaseActivity<BaseViewModel, ActivityTranslationContrastBinding>() {

    companion object {
        private const val TAG = "TranslationContrastActivity"

        fun start(act: Activity) {
            act.startActivity(Intent(act, TranslationContrastActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = ImageTranslateCache.cachedBean

        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(
                R.id.translationContrastFcv,
                TranslationContrastFragment.newInstance().apply { imageTranslateBean = bean },
                "TranslationContrastFragment"
            )
        }
    }

    override fun onDestroy() {
        // During rotation or another configuration change the cache is kept, so the recreated
        // activity's onCreate can read the same bean again. Any other destroy clears it.
        if (!isChangingConfigurations) ImageTranslateCache.clear()

        super.onDestroy()
    }

}
