/*
 * Shows the real-question wrong-answer record list as a single full-screen fragment, with no
 * extras of its own. onCreate puts a new RealQuestionWrongRecordFragment into the container, and
 * launch starts the screen with a plain intent.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeActivityRealQuestionWrongRecordBinding
import com.teldara.practise.ui.fragment.RealQuestionWrongRecordFragment

class RealQuestionWrongRecordActivity : BaseActivity<BaseViewModel, PracticeActivityRealQuestionWrongRecordBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation, so any restored fragment in the
        // container is replaced by a fresh instance.
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.activityRealQuestionRecordFl,
                RealQuestionWrongRecordFragment.newInstance(),
                "RealQuestionWrongRecordFragment"
            )
            // commitAllowingStateLoss lets the commit go through even if the activity state has
            // already been saved.
            commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "RealQuestionWrongRecordActivity"

        /*
         * 启动
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, RealQuestionWrongRecordActivity::class.java))
        }
    }
}
