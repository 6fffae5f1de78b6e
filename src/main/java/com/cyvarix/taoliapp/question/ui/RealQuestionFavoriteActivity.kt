/*
 * Opens the HSK real-question favorites page, but only for a logged-in user. In onCreate, route
 * fields are injected first and then the login check runs. A logged-in user gets
 * RealQuestionFavoriteFragment in the layout container. Otherwise the activity calls
 * HSKRealQuestionCache.updateEnterHskTopBannerFavorite, navigates to the login route and finishes.
 * Because the check sits in onCreate, it applies whether the page is reached through the route or
 * through start.
 */
package com.cyvarix.taoliapp.question.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.PracticeActivityRealQuestionFavoriteBinding
import com.teldara.practise.ui.fragment.RealQuestionFavoriteFragment
import app.common2.UserManager
import app.route.AppRoutes
import app.route.RouterExt

/**
 * HSK真题收藏页 Activity
 */
@Route(
    extras = 1,
    path = "/app/hskreal/favorite_page"
)
class RealQuestionFavoriteActivity : BaseActivity<BaseViewModel, PracticeActivityRealQuestionFavoriteBinding>() {

    companion object Launcher {
        const val TAG = "RealQuestionFavoriteActivity"

        /**
         * Starts the page with an explicit Intent instead of the router path, and passes no
         * extras.
         */
        fun start(activity: Activity) {
            val starter = Intent(activity, RealQuestionFavoriteActivity::class.java)
            activity.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RouterExt.injectActivity(this)

        if (UserManager.isLogin()) {
            supportFragmentManager.commit(true) {
                setReorderingAllowed(true)
                replace(
                    R.id.activityRealQuestionFavoriteFl,
                    RealQuestionFavoriteFragment.newInstance(),
                    "RealQuestionFavoriteFragment"
                )
            }
        } else {
            // This cache call runs only on the not-logged-in branch, before login navigation.
            HSKRealQuestionCache.updateEnterHskTopBannerFavorite()

            AppRoutes.UserRoutes.LoginRoutes.navigate()

            // Finishing here means that backing out of login does not return to an empty favorites
            // screen.
            finish()
        }
    }

}
