/*
 * Shows OldRealQuestionPathListFragment on the "/app/real-question/path-list" route and forwards
 * the "id" and "type" route arguments to it.
 */
package com.cyvarix.taoliapp.question.ui

import android.os.Bundle
import androidx.fragment.app.commit
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityOldRealQuestionPathListBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.ui.fragment.OldRealQuestionPathListFragment

@Route(path = "/app/real-question/path-list")
class OldRealQuestionPathListActivity :
    BaseActivity<BaseViewModel, ActivityOldRealQuestionPathListBinding>() {

    /**
     * This stays 0 when the route supplies no "type" argument.
     */
    @Autowired(name = "type")
    @JvmField
    var pathType: Int = 0

    @Autowired(name = "id")
    @JvmField
    var questionId: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Injection must come before newInstance below, so that questionId and pathType carry the
        // route values rather than "" and 0.
        injectActivity()
        supportFragmentManager.commit(true) {
            setReorderingAllowed(true)
            // The fragment is tagged "RealQuestionPathListFragment", so a findFragmentByTag lookup
            // has to use that exact string.
            replace(R.id.ixroTorOldRealQuestionPathListFcv,
                OldRealQuestionPathListFragment.newInstance(questionId, pathType),
                "RealQuestionPathListFragment")
        }
    }
}
