/*
 * Shows the vocabulary for one request. start packs a request id and a language into the intent,
 * and onCreate reads them back to build ViewVocabularyFragment in the viewVocabularyFcv container.
 * The created fragment is also kept in the public fragment field.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityViewVocabularyBinding
import com.cyvarix.taoliapp.translation.fragment.ViewVocabularyFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class ViewVocabularyActivity : BaseActivity<BaseViewModel, ActivityViewVocabularyBinding>() {
    companion object {
        const val TAG = "ViewVocabularyActivity"
        const val EXTRA_REQUEST_ID = "requestId"
        const val EXTRA_LANGUAGE = "language"

        fun start(activity: Activity, requestId: String, language: String) {
            val intent = Intent(activity, ViewVocabularyActivity::class.java)
            intent.putExtra(EXTRA_REQUEST_ID, requestId)
            intent.putExtra(EXTRA_LANGUAGE, language)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null until onCreate runs its commit block, and is replaced with a new instance each
     * time onCreate runs.
     */
    var fragment : ViewVocabularyFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the fragment always gets non-null values;
        // launching without start gives ("", "").
        val requestId = intent.getStringExtra(EXTRA_REQUEST_ID) ?: ""
        val language = intent.getStringExtra(EXTRA_LANGUAGE) ?: ""

        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)

            // The commit lambda runs at once while the transaction is built, so this field is
            // already set when replace uses it with !! below.
            fragment = ViewVocabularyFragment.newInstance(requestId, language)

            replace(
                R.id.viewVocabularyFcv,
                fragment!!,
                "ViewVocabularyFragment"
            )
        }
    }
}
