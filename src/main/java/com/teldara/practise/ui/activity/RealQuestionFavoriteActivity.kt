/*
 * Gives logged-in users the favourites screen by hosting RealQuestionFavoriteFragment in
 * activityRealQuestionFavoriteFl. Guests instead trigger
 * HSKRealQuestionCache.updateEnterHskTopBannerFavorite, are sent to login, and the activity
 * finishes, so it shows no content of its own. Entry is through launch, which needs only a calling
 * Activity.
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
import com.teldara.practise.ui.fragment.RealQuestionFavoriteFragment

/**
 * ## description: 真题收藏
 *
 */
class RealQuestionFavoriteActivity : BaseActivity<BaseViewModel, PracticeActivityRealQuestionFavoriteBinding>() {

    companion object {
        private const val TAG = "RealQuestionFavoriteActivity"

        /**
         * 启动本界面
         */
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    RealQuestionFavoriteActivity::class.java
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserCenter.isLoggedIn()) {
            // replace drops whatever fragment the container holds, so after recreation the
            // restored fragment gives way to a new instance. commitAllowingStateLoss commits even
            // if state was already saved, at the risk of the change being lost on restore.
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    R.id.activityRealQuestionFavoriteFl,
                    RealQuestionFavoriteFragment.newInstance(),
                    "RealQuestionFavoriteFragment"
                ).commitAllowingStateLoss()
        } else {
            HSKRealQuestionCache.updateEnterHskTopBannerFavorite()
            AppRoutes.UserRoutes.LoginRoutes.navigate()
            finish()
        }
    }

}
