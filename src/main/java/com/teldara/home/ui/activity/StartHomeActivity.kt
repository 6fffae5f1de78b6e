/*
 * Hosts StartHomeFragment: when views are set up, the activity runs injectActivity and then puts a
 * new fragment instance into fl_container.
 */
package com.teldara.home.ui.activity

import android.os.Bundle
import app.route.injectActivity
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.home.R
import com.teldara.home.databinding.ActivityStartHomeBinding
import com.teldara.home.ui.fragment.StartHomeFragment

class StartHomeActivity : BaseActivity<BaseViewModel, ActivityStartHomeBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment sits in the container, so each call to initViews
        // installs a new StartHomeFragment.
        beginTransaction.replace(R.id.fl_container,StartHomeFragment.newInstance())
        // The commit goes ahead even if the activity state has already been saved.
        beginTransaction.commitAllowingStateLoss()
    }
}
