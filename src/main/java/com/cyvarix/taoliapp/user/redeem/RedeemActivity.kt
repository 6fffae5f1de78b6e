/*
 * Runs a redeem-code screen where the user types a code, submits it, and then sees a success or
 * failure result. The text watcher enables the submit button only for exactly eight ASCII letters
 * or digits, and every click is turned into a RedeemEvent passed to the view model's process.
 * View-model state comes back through observeMapped2 on redeemState and redeemResultEntity; it
 * switches between the input group and the result group and fills in the result text. One-off
 * RedeemEffect values either navigate to another page or close the screen.
 */
package com.cyvarix.taoliapp.user.redeem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.route.navigate
import app.route.AppRoutes
import com.blankj.utilcode.util.ActivityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RedeemActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.RedeemResultEntity
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.mapper.isForeverVip
import image.loadActivityImage

/**
 * 兑换码页面：输入兑换码、提交并展示兑换结果
 */
@Route(path = "/app/redeem", extras = 1)
class RedeemActivity : MviActivity2<RedeemActivityBinding, RedeemState, RedeemEffect, RedeemEvent, RedeemViewModel>() {

    /**
     * The viewModels delegate is lazy, so the view-model getter creates or fetches the instance
     * the first time it is read.
     */
    private val viewModelLazy = viewModels<RedeemViewModel>()
    override val bindingInflater: (LayoutInflater) -> RedeemActivityBinding
        get() = RedeemActivityBinding::inflate
    override val viewModel: RedeemViewModel get() = viewModelLazy.value

    /**
     * Both mapped fields arrive together in one callback. A redeemState of 1 means success and 2
     * means failure; any other value, such as 0, shows the input group and leaves the result views
     * as they were.
     */
    override fun observeViewStateCustom() {
        // 订阅 redeemState（驱动视图状态）与 redeemResult（驱动内容渲染）
        viewModel.viewState.observeMapped2(this, RedeemState::redeemState, RedeemState::redeemResultEntity) { redeemState, result ->
            val showSuccess = redeemState == 1
            val showFail = redeemState == 2

            // 视图切换
            binding.groupRedeem.isVisible = !isResultState(redeemState)
            binding.groupResult.isVisible = isResultState(redeemState)
            // isInvisible keeps the title's layout space while it is hidden, whereas closeFl uses
            // isGone and gives its space up on success.
            binding.tvTitle.isInvisible = isResultState(redeemState)
            binding.closeFl.isGone = showSuccess
            if (showSuccess){
                // This fires on every callback where the state is 1, not only the first one.
                RedeemAnalytics.INSTANCE.trackRedeemSuccess()
                // 成功结果渲染
                val imageResource = R.drawable.redeem_ic_successful
                loadActivityImage(imageResource, binding.ivResult)
                binding.tvResultDesc.text = R.string.redeem_successful.getStringResource()
                // reasonText：根据 msg、vipTag 与 vipMonthCount 生成
                val reason = getResultReason(result)

                binding.tvResultReason.text = reason
                binding.tvResultPost.text = R.string.confirm.getStringResource()
            } else if (showFail) {
                RedeemAnalytics.INSTANCE.trackRedeemFailure()
                binding.tvResultDesc.text = R.string.redeem_failure.getStringResource()
                // A null result falls back to status 0, which maps to the generic failure text.
                binding.tvResultReason.text = getRedeemFailReason(result?.status ?: 0)
                val imageResource = R.drawable.ic_state_fail
                loadActivityImage(imageResource, binding.ivResult)
                binding.tvResultPost.text = R.string.back.getStringResource()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // This is sent after initViews, so the listeners and the submit-button state are already
        // set up when state starts to arrive.
        viewModel.process(RedeemEvent.ScreenResume())
    }

    private fun initViews() {
        enableFullScreen()
        hideTitleBar()

        binding.tvTitle.showView()
        binding.ivClose.setImageResource(UxResources.backArrowDrawable)

        bindListeners()
    }

    fun bindListeners() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateInputState(s)
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.ivClear.setDebouncingClick { clearInput() }
        // The close button sends the same event as a system back press.
        binding.closeFl.setDebouncingClick { viewModel.process(RedeemEvent.CoinDetailClick) }
        binding.tvPost.setDebouncingClick { 
            // The raw text is sent as typed; the only check on it is the button's enabled state
            // set in updateInputState.
            viewModel.process(RedeemEvent.SubmitCode(binding.etInput.text.toString()))
        }
        binding.tvResultPost.setDebouncingClick { viewModel.process(RedeemEvent.BackClick) }
        binding.tvResultContract.setDebouncingClick { viewModel.process(RedeemEvent.RuleClick) }

        // 初始状态
        updateInputState(binding.etInput.text)
    }


    override fun renderViewEffect(effect: RedeemEffect) {
        when (effect) {
            is RedeemEffect.ShowMessage -> {
                // Navigates with two fixed arguments, then finishes this activity.
                AppRoutes.UserRoutes.VipRoutes.VipFeedbackRoutes.navigate("redeem", "vip-intro-merge")
                ActivityUtils.finishActivity(this@RedeemActivity)
            }
            is RedeemEffect.OpenRulePage -> {
                "/app/settings/feedback".navigate()
            }
            is RedeemEffect.OpenDetailPage -> finish()
        }
    }

    /**
     * System back goes through the view model instead of finishing the activity directly.
     */
    override fun onNormalBackPressed() {
        viewModel.process(RedeemEvent.CoinDetailClick)
    }

    private fun clearInput() {
        binding.etInput.setText("")
    }

    /**
     * Runs on every keystroke and builds the regex each time. For example, "ab12CD34" enables
     * submit, while "ab12 CD3" or a nine-character code disables it. Blank or null text also hides
     * the clear icon.
     */
    fun updateInputState(noNull: CharSequence?) {
        binding.ivClear.isVisible = !noNull.isNullOrBlank()
        val isValid = noNull != null && Regex("^[a-zA-Z0-9]{8}$").matches(noNull)
        binding.tvPost.isEnabled = isValid
    }
    
    /**
     * Statuses 1 to 4 get specific messages; 0 and any other value fall through to the generic
     * failure text.
     */
    fun getRedeemFailReason(status: Int): String = when (status) {
        1 -> R.string.redeem_no_exist.getStringResource()
        2 -> R.string.redeem_has_expired.getStringResource()
        3 -> R.string.redeem_has_used.getStringResource()
        4 -> R.string.redeem_already_vip.getStringResource()
        else -> R.string.redeem_code_failed.getStringResource()
    }

    /**
     * Checks in order: a non-blank server message, then a forever-VIP tag, then a positive month
     * count (for example, 3 is formatted into redeem_granted_vip), and otherwise the generic tips.
     * A null result gives an empty string.
     */
    fun getResultReason(vipInfo: RedeemResultEntity?): String {
        if (vipInfo == null) return ""
        val msg = vipInfo.msg
        return when {
            !msg.isNullOrBlank() -> msg
            vipInfo.vipTag.isForeverVip() -> getFormattedString(R.string.redeem_granted_forever_vip)
            vipInfo.vipMonthCount > 0 -> getFormattedString(R.string.redeem_granted_vip, vipInfo.vipMonthCount.toString())
            else -> R.string.redeem_successful_tips.getStringResource()
        }
    }

    /**
     * Only the success and failure states count as result states for the view switching.
     */
    fun isResultState(state: Int): Boolean  = state == 1 || state == 2
}
