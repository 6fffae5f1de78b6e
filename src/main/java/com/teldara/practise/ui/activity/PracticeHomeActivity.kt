/*
 * Hosts the practice home screen: once route extras are injected, it swaps a new
 * PracticeHomeFragment into fl_container and commits at once, so the fragment is attached before
 * initViews returns.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import app.route.RouterExt
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityPractiseHomeBinding
import com.teldara.practise.ui.fragment.PracticeHomeFragment

class PracticeHomeActivity : BaseActivity<BaseViewModel, ActivityPractiseHomeBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, PracticeHomeFragment.newInstance())
        // Runs synchronously, and allowing state loss avoids a crash if this happens after the
        // state has been saved.
        transaction.commitNowAllowingStateLoss()
    }
}
