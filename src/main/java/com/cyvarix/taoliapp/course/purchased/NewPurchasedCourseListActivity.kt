/*
 * Shows the purchased-course list by placing a NewPurchasedCourseListFragment in the
 * newPurchasedCourseListFl container. The activity is reached through the router path and injects
 * router arguments before it sets up the fragment.
 */
package com.cyvarix.taoliapp.course.purchased

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.purchased.fragment.NewPurchasedCourseListFragment
import com.cyvarix.taoliapp.databinding.ActivityNewPurchasedCourseListBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.route.RouterExt

@Route(path = "/app/user/purchased-courses", extras = 1)
class NewPurchasedCourseListActivity : BaseActivity<BaseViewModel, ActivityNewPurchasedCourseListBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)
        // On recreation the fragment manager restores the existing list fragment itself.
        if (savedInstanceState != null) return

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        transaction.add(
            R.id.newPurchasedCourseListFl,
            NewPurchasedCourseListFragment.newInstance(),
            "NewPurchasedCourseListFragment"
        )
        // commitAllowingStateLoss does not throw if the activity state is already saved, but in
        // that case the added fragment is not kept when the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
