/*
 * Hosts SubjectHomeFragment in fl_container, running injection before the fragment is placed.
 */
package com.teldara.subject.ui.activity

import android.os.Bundle
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.R
import com.cyvarix.taoliapp.databinding.ActivitySubjectHomeBinding
import com.teldara.subject.ui.fragment.SubjectHomeFragment
import app.route.injectActivity

class SubjectHomeActivity :
    BaseActivity<BaseViewModel, ActivitySubjectHomeBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        supportFragmentManager.beginTransaction()
            .run {
                replace(R.id.fl_container, SubjectHomeFragment.newInstance())
                // Commits at once rather than later, and does not throw if the state has already
                // been saved.
                commitNowAllowingStateLoss()
            }
    }
}
