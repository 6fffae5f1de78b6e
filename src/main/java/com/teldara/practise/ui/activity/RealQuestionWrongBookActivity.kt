/*
 * Opens the wrong-question book for logged-in users by putting RealQuestionWrongBookFragment into
 * activityRealQuestionBookFl of its own layout. For guests it calls
 * HSKRealQuestionCache.updateEnterHskTopBannerWrongBook, navigates to login and finishes at once.
 * Other screens start it through launch.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.prefs.UserCenter
import app.route.AppRoutes
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.PracticeActivityRealQuestionWrongBookBinding
import com.teldara.practise.ui.fragment.RealQuestionWrongBookFragment

/**
 * ## description: 错题本
 *
 */
class RealQuestionWrongBookActivity : BaseActivity<BaseViewModel, PracticeActivityRealQuestionWrongBookBinding>() {

    companion object {
        private const val TAG = "RealQuestionWrongBookActivity"

        /**
         * 启动本界面
         */
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    RealQuestionWrongBookActivity::class.java
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserCenter.isLoggedIn()) {
            // The tag lets later code find this fragment with findFragmentByTag, and
            // setReorderingAllowed lets the fragment manager optimise the operations in this
            // transaction.
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    R.id.activityRealQuestionBookFl,
                    RealQuestionWrongBookFragment.newInstance(),
                    "RealQuestionWrongBookFragment"
                ).commitAllowingStateLoss()
        } else {
            HSKRealQuestionCache.updateEnterHskTopBannerWrongBook()
            AppRoutes.UserRoutes.LoginRoutes.navigate()
            // finish closes the screen after the login route is requested, so returning from login
            // does not land on an empty activity.
            finish()
        }
    }

}
