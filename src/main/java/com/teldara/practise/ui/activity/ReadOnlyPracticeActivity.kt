/*
 * Shows questions read-only under a toolbar titled with the wrong-question tip, hosting a
 * ReadOnlyPracticeFragment built from the routed courseId, type and question id list. The fragment
 * reports its progress back through onFragmentDataPassed, which shows that text in the toolbar's
 * left tip. The left toolbar button closes the screen.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.databinding.ActivityPracticeBinding
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.ui.fragment.ReadOnlyPracticeFragment
import app.strings.ResourceStrings

/**
 * 只读练习页
 */
@Route(path = "/newPractise/ReadOnlyPractice")
class ReadOnlyPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {

    @JvmField
    @Autowired(name = "courseId")
    var courseId: String? = null

    @JvmField
    @Autowired(name = "question_id_list")
    var questionIdList: java.util.ArrayList<String>? = null

    @JvmField
    @Autowired(name = "type")
    var type: Int? = 0

    /**
     * Status and navigation bars take the same color as the toolbar background set in initViews,
     * with dark icons.
     */
    override fun statusBarInit() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f).init()
    }

    private var practiceFragment: Fragment? = null

    /**
     * Relies on injection having already run; a null id list is handed to the fragment as an empty
     * list before the fragment is added to fl_practise_container.
     */
    private fun initFragment() {
        practiceFragment =
            ReadOnlyPracticeFragment.newInstance(
                courseId,
                type,
            )
        (practiceFragment as ReadOnlyPracticeFragment)
            .updateQuestionIdList(questionIdList ?: java.util.ArrayList())
        FragmentUtils.add(
            supportFragmentManager, practiceFragment as Fragment, R.id.fl_practise_container
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must precede initFragment so the fragment receives the routed values instead of the
        // field defaults.
        RouterExt.injectActivity(this)
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.isVisible = false
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practise_wrong_question_tips)
        initFragment()
    }

    override fun initEvents() {
        // Debounced, so rapid taps do not trigger repeated finish calls.
        binding.inTlwlTopToolbar.leftBtnFl.setDebouncingClicks {
            finish()
        }
    }

    /**
     * Called by the hosted fragment; each call replaces the left tip text and makes it visible.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.text = (data.practiceProgressStr)
        binding.inTlwlTopToolbar.tvLeftTip.isVisible = true
    }
}
