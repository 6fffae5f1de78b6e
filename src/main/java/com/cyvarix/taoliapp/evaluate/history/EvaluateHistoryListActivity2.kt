/*
 * Hosts the evaluation history list as a fragment inside a routed activity. It injects route
 * arguments first, then places a new EvaluateHistoryListFragment in the container.
 */
package com.cyvarix.taoliapp.evaluate.history

import android.os.Bundle
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityEvaluateHistoryListBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/evaluation/history")
class EvaluateHistoryListActivity2 :
  BaseActivity<BaseViewModel, ActivityEvaluateHistoryListBinding>() {
  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)

    RouterExt.injectActivity(this)

    // commitAllowingStateLoss keeps the commit from throwing if the activity state has already
    // been saved.
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.nav_host_fragment_container, EvaluateHistoryListFragment.newInstance())
      .commitAllowingStateLoss()
  }

  companion object {
    const val TAG = "EvaluateHistoryListActivity2"
  }
}
