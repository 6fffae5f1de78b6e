/*
 * Shows ListenCarefullyFragment on the "/app/real-question/listen-carefully" route and hands it
 * the string received under the "json" route argument.
 */
package com.cyvarix.taoliapp.question.ui

import android.os.Bundle
import androidx.fragment.app.commit
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityListenCarefullyBinding
import com.cyvarix.taoliapp.question.ui.fragment.ListenCarefullyFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/real-question/listen-carefully")
class ListenCarefullyActivity : BaseActivity<BaseViewModel, ActivityListenCarefullyBinding>() {

    @JvmField
    @Autowired(name = "json")
    var jsonData: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // This must run before the fragment is built below; otherwise jsonData would still hold
        // its empty default.
        injectActivity()

        // Passing true commits with state loss allowed, and replace swaps out any fragment already
        // in the container.
        supportFragmentManager.commit(true){
            setReorderingAllowed(true)
            replace(R.id.ixroTorListenCarefullyFl, ListenCarefullyFragment.newInstance(jsonData), "ListenCarefullyFragment")
        }
    }

}
