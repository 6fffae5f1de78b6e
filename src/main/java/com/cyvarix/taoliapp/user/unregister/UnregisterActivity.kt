/*
 * Shows the account unregister screen. On create it sets the title bar, fills the recover-tips
 * text and wires the apply button to open UnregisterTipsDialog. The dialog takes the view model
 * from this activity, so its submit goes to the same UnregisterViewModel. When that view model
 * emits Completed, this activity opens the home route.
 */
package com.cyvarix.taoliapp.user.unregister

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.route.AppRoutes
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.SettingsUnregisterActivityBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.cyvarix.taoliapp.fx.mvi.MviActivity2

@Route(path = "/app/settings/unregister")
class UnregisterActivity :
    MviActivity2<SettingsUnregisterActivityBinding, UnregisterState, UnregisterEffect, UnregisterEvent, UnregisterViewModel>() {

    override val bindingInflater: (LayoutInflater) -> SettingsUnregisterActivityBinding
        get() = SettingsUnregisterActivityBinding::inflate

    override val viewModel: UnregisterViewModel by viewModels()

    /**
     * 点击申请注销时弹出确认提示
     */
    private fun bindApplyButton() = with(binding) {
        applyForUnregister.setDebounceClickListener {
            // Shown against this activity, so the dialog's activityViewModels lookup returns this
            // screen's UnregisterViewModel.
            UnregisterTipsDialog().show(this@UnregisterActivity)
        }
    }

    /**
     * Prefix placed before each of the three tip lines in showRecoverTips.
     */
    private val separator = "."

    /**
     * 设备清理描述
     */
    @SuppressLint("SetTextI18n")
    private fun showRecoverTips() {
        // Builds one heading line, then three prefixed tip lines. appendLine ends every line with
        // a newline, so the text has a trailing line break.
        binding.tvClearDesc.text = buildString {
            appendLine(R.string.settings_unregister_recover_tips.getStringResource())
            appendLine("$separator${R.string.settings_unregister_recover_tips1.getStringResource()}")
            appendLine("$separator${R.string.settings_unregister_recover_tips2.getStringResource()}")
            appendLine("$separator${R.string.settings_unregister_recover_tips3.getStringResource()}")
        }
    }

    /**
     * Left empty, so this screen adds no state-driven UI and reacts only to effects.
     */
    override fun observeViewStateCustom() {}

    override fun renderViewEffect(effect: UnregisterEffect) {
        // Completed is the only effect, and it leads to the home route.
        when (effect) {
            is UnregisterEffect.Completed -> AppRoutes.HomeRoutes2.open()
        }
    }

    // 初始化部分
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before binding is used by showRecoverTips and bindApplyButton below.
        super.onCreate(savedInstanceState)
        injectActivity()
        setTitleBarTitle(R.string.settings_unregister)
        setLineVisible(false)

        // 设备清理描述
        showRecoverTips()
        bindApplyButton()
    }
}
