/*
 * Opens the HSK listening past-paper screen. After reading its route arguments, it either hosts an
 * HSKRealQuestionFragment built from them or, for a user who is not logged in, stores those
 * arguments, opens login and closes itself.
 */
package com.cyvarix.taoliapp.question.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityHearingRealQuestionBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.ui.fragment.HSKRealQuestionFragment
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt

@Route(path = "/app/listencourse")
class HSKHearingRealQuestionActivity: BaseActivity<BaseViewModel, ActivityHearingRealQuestionBinding>() {

    @Autowired(name = "year")
    @JvmField
    var year = 0

    @Autowired(name = "id")
    @JvmField
    var id = ""

    @Autowired(name = "level")
    @JvmField
    var level = 1

    private val questionType = RealQuestionType.HEARING.value

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Must run before the fragment is built, because id, level, year and from are read
        // straight after it and would otherwise still hold their defaults.
        RouterExt.injectActivity(this)

        if (UserCenter.isLoggedIn()) {
            // Puts the fragment into the container under the tag HSKRealQuestionFragment.
            // commitAllowingStateLoss does not throw if the activity state is already saved, but
            // the change can then be lost when the activity is restored.
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    R.id.ixroTorHearingRealQuestionFcv, HSKRealQuestionFragment.newInstance(
                        id = id, type = questionType, level = level, year = year,
                        from = from
                    ),
                    "HSKRealQuestionFragment"
                )
                .commitAllowingStateLoss()
        } else {
            // Stores the arguments together with questionType through HSKRealQuestionCache before
            // finish() ends this screen without a fragment.
            HSKRealQuestionCache.setListenCourseCache(id, questionType, level, year, from)

            AppRoutes.UserRoutes.LoginRoutes.navigate()
            finish()
        }
    }
}
