/*
 * Second step, where the user enters a verification code for the masked phone number. Each edit in
 * codeInput goes to the view model as InputChanged. The state's currInputVcode then drives the
 * verify button's enabled flag, and a non-blank currRemoteVcode is written back into the field.
 * The "get code" action opens the verification dialog and, on success, sends Submit with the code
 * and captcha id, while verify calls the base navToNextStep.
 */
package com.cyvarix.taoliapp.user.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.databinding.UserBindPhoneStep2VerifyFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.PhoneUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog
import com.cyvarix.taoliapp.fx.common.util.resString

/**
 * 绑定手机号第二步验证页
 */
class BindPhoneStep2VerifyFragment : BindPhonePageFragment<UserBindPhoneStep2VerifyFragmentBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserBindPhoneStep2VerifyFragmentBinding =
        UserBindPhoneStep2VerifyFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化输入框和按钮事件
        binding.codeInput.setText(viewModel.viewState.value?.currInputVcode ?: "")
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Each change sends the whole current text, and a null Editable becomes "".
                viewModel.process(PhoneBindState.InputChanged(s?.toString() ?: ""))
            }
        })

        // 点击"获取验证码"，弹出验证码对话框验证后重新发送
        binding.codeAction.setDebouncingClicks {
            showVerificationDialog()
        }

        // 点击"验证"按钮，提交手机号和验证码
        binding.verify.setDebouncingClicks {
            navToNextStep()
        }

        // 观察手机号显示
        observePhone { showMaskedPhone(it) }

        // 观察验证码输入内容同步到编辑框
        observeCodeInput()

        // 观察验证码是否可用来控制"验证"按钮的禁用状态
        observeVerifyEnabled()
    }

    private fun showMaskedPhone(phone: String) {
        val masked = PhoneUtils.maskPhone(phone)
        binding.phone.text = masked
    }

    /** 将状态中的验证码同步回编辑框 */
    private fun setCodeInput(vcode: String) {
        // Blank remote codes are skipped so they cannot wipe what the user typed. A non-blank code
        // set here fires the TextWatcher, so currInputVcode follows it and the button becomes
        // enabled.
        if (vcode.isNotBlank()) {
            binding.codeInput.setText(vcode)
        }
    }

    /** 根据验证码输入是否为空白，更新"验证"按钮的可用状态 */
    private fun updateVerifyEnabled(vcode: String) {
        // Whitespace-only input such as "  " counts as blank and keeps the button disabled.
        binding.verify.isEnabled = vcode.isNotBlank()
    }

    /** 弹出验证码对话框，用于重新发送验证码 */
    private fun showVerificationDialog() {
        VerificationCodeDialog { verified, code, captchaId ->
            onVerificationResult(verified, code, captchaId)
        }.show(this)
    }

    /** 验证码对话框回调，验证成功后交给 ViewModel 处理 */
    private fun onVerificationResult(verified: Boolean, code: String?, captchaId: String?) {
        if (verified) {
            // The dialog's code and captchaId are forwarded as given, even when null.
            viewModel.process(PhoneBindState.Submit(code, captchaId))
        } else {
            ToastUtils.showLong(resString(R.string.stateful_error_server))
        }
    }

    /** 观察远端验证码，同步到输入框 */
    fun observeCodeInput() {
        // This uses viewLifecycleOwner, so it must only be called once the view exists, and the
        // observer stops when the view is destroyed.
        viewModel.viewState
            .observeMapped(viewLifecycleOwner, BindPhoneState::currRemoteVcode) { vcode ->
                setCodeInput(vcode)
            }
    }

    /** 观察输入验证码，控制"验证"按钮是否可用 */
    fun observeVerifyEnabled() {
        // Like the observer above, this is tied to the view's lifecycle and must run after the
        // view is created.
        viewModel.viewState
            .observeMapped(viewLifecycleOwner, BindPhoneState::currInputVcode) { vcode ->
                updateVerifyEnabled(vcode)
            }
    }

}
