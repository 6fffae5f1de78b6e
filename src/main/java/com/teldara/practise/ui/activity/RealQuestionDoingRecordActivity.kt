/*
 * Shows the doing-record screen to logged-in users only. onCreate checks the login state and
 * either places a fresh RealQuestionDoingRecordFragment in the activityRealQuestionFavoriteFl
 * container, or, for a guest, calls HSKRealQuestionCache.updateEnterHskTopBannerDoRecord, routes
 * to login and closes itself. Callers open it through launch.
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
import com.teldara.practise.databinding.PracticeActivityRealQuestionFavoriteBinding
import com.teldara.practise.ui.fragment.RealQuestionDoingRecordFragment

/**
 * ## description: 做题记录
 *
 */
class RealQuestionDoingRecordActivity : BaseActivity<BaseViewModel, PracticeActivityRealQuestionFavoriteBinding>() {

    companion object {
        private const val TAG = "RealQuestionDoingRecordActivity"

        /**
         * 启动本界面
         */
        fun launch(activity: Activity) {
            // Explicit intent with no extras, since onCreate reads nothing from it.
            activity.startActivity(
                Intent(
                    activity,
                    RealQuestionDoingRecordActivity::class.java
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Login is checked only in onCreate, so a logout while the screen is open is not noticed
        // here.
        if (UserCenter.isLoggedIn()) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    R.id.activityRealQuestionFavoriteFl,
                    RealQuestionDoingRecordFragment.newInstance(),
                    "RealQuestionDoingRecordFragment"
                ).commitAllowingStateLoss()
        } else {
            // The cache call runs before navigation and finish, so it happens whatever the login
            // screen later does.
            HSKRealQuestionCache.updateEnterHskTopBannerDoRecord()
            AppRoutes.UserRoutes.LoginRoutes.navigate()
            finish()
        }
    }

}
