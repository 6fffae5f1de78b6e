/*
 * Shows the practice feedback result screen. Both the back icon and the submit button only close
 * it, and the status bar is tinted and offset for the title layout.
 */
package com.teldara.practise.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.ActivityPracticeFeedbackResultBinding

/**
 * @functional: 练习反馈结果界面
 */
class PracticeFeedbackResultActivity : BaseActivity<BaseViewModel, ActivityPracticeFeedbackResultBinding>() {

    override fun initEvents() {
        binding.ivLeft.setOnDebounceClick {
            finish()
        }
        // Submit sends nothing and closes the screen like the back icon.
        binding.btnSubmit.setOnDebounceClick {
            finish()
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_practice_feedback_result_title)
            .statusBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init() // 初始化
    }
}
