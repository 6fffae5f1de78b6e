/*
 * Shows the currently bound phone number in masked form under a logo image, and lets the user
 * start changing it by passing a verification dialog. The base page class supplies the binding
 * hook, the phone observation and the step navigation. A verified dialog result passes its code
 * and captcha id to navToNextStep, and any other result shows a server-error toast.
 */
package com.cyvarix.taoliapp.user.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.databinding.UserBindPhoneStep1DetailFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.PhoneUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog
import image.loadFragmentImage
import com.cyvarix.taoliapp.fx.common.util.resString

/**
 * 绑定手机号第一步详情页
 */
class BindPhoneStep1DetailFragment : BindPhonePageFragment<UserBindPhoneStep1DetailFragmentBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserBindPhoneStep1DetailFragmentBinding =
        UserBindPhoneStep1DetailFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app's R is written out in full here because the imported R belongs to the widget
        // module.
        loadFragmentImage(com.cyvarix.taoliapp.R.drawable.user_bind_phone_img_phone, binding.logo)

        // 点击更换手机号，弹出验证码对话框重新绑定
        binding.change.setDebouncingClicks {
            showVerificationDialog()
        }

        // Each phone value the base class reports replaces the shown text with its masked form.
        observePhone { showMaskedPhone(it) }
    }

    private fun showMaskedPhone(phone: String) {
        val masked = PhoneUtils.maskPhone(phone)
        binding.phone.text = masked
    }

    /** 显示验证码对话框，验证通过后提交新手机号 */
    private fun showVerificationDialog() {
        VerificationCodeDialog { verified, code, captchaId ->
            onVerificationResult(verified, code, captchaId)
        }.show(this)
    }

    /** 验证码对话框回调，验证成功后提交绑定 */
    private fun onVerificationResult(verified: Boolean, code: String?, captchaId: String?) {
        if (verified) {
            // code and captchaId may be null and are passed on unchanged.
            navToNextStep(code, captchaId)
        } else {
            // This message comes from the widget module's string resources.
            ToastUtils.showLong(resString(R.string.stateful_error_server))
        }
    }
}
