/*
 * Shows the oral-exam real-question list by placing an HSKRealQuestionFragment in the layout's
 * single container. The four route fields are handed to the fragment together with the fixed ORAL
 * type. Because showFragment reads those fields, it runs after injectActivity. If a value is not
 * set, the fragment gets the field's default: year 0, level 8, or an empty string.
 */
package com.cyvarix.taoliapp.question.ui

import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityOralRealQuestionBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.fragment.HSKRealQuestionFragment
import app.route.injectActivity

@Route(path = "/app/hskreal/list/oral")
class HSKOralRealQuestionActivity : BaseActivity<BaseViewModel, ActivityOralRealQuestionBinding>() {

    @Autowired(name = "year")
    @JvmField
    var year: Int = 0

    @Autowired(name = "id")
    @JvmField
    var questionId: String = ""

    @Autowired(name = "level")
    @JvmField
    var level: Int = 8

    @Autowired(name = "from")
    @JvmField
    var source: String = ""

    private val questionType = RealQuestionType.ORAL.value

    private fun showFragment() {
        // Passing true commits even if state was already saved, so a late call does not throw.
        supportFragmentManager.commit(true) {
            setReorderingAllowed(true)
            // Replace swaps out any fragment already in the container, and the tag lets the
            // fragment be looked up by name later.
            replace(
                R.id.ixroTorOralRealQuestionFcv,
                HSKRealQuestionFragment.newInstance(questionId, questionType, level, year, source),
                "HSKRealQuestionFragment"
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        showFragment()
    }

}
