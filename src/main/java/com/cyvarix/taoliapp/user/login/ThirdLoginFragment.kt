/*
 * Shows the third-party login screen on the activity-scoped LoginViewModel. Every button tap
 * becomes a LoginIntent sent through viewModel.process. The agreement checkbox's checked and
 * visible state follow LoginState. Each provider group's visibility is read from IxrotorConfig
 * when the view is created, and view effects are ignored.
 */
package com.cyvarix.taoliapp.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserLoginThirdFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1Default
import image.loadFragmentImage
import zalo.manager.ZaloManager

class ThirdLoginFragment :
    MviFragment2<UserLoginThirdFragmentBinding, LoginState, LoginEffect, LoginIntent, LoginViewModel>() {

    /**
     * activityViewModels shares one LoginViewModel with other fragments of the same activity, so
     * agreement and login state outlive this fragment.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserLoginThirdFragmentBinding =
        UserLoginThirdFragmentBinding::inflate

    override fun renderViewEffect(effect: LoginEffect) {}

    override fun observeViewStateCustom() {
        // Setting isChecked from state fires the change listener only when the value actually
        // changes, so the echoed SetAgreementChecked repeats the state's own value.
        observeMapped1Default(viewModel.viewState, viewLifecycleOwner, LoginState::isAgreed) { checked ->
            binding.protocolAgree.isChecked = checked
        }
        observeMapped1Default(viewModel.viewState, viewLifecycleOwner, LoginState::isAgreeVisible) { visibility ->
            binding.protocolAgree.isVisible = visibility
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginLogo.showView()
        binding.registerLater.showView()
        binding.registerLater.setDebouncingClicks { viewModel.process(LoginIntent.Dismiss) }

        // These helpers register listeners on the new binding, so they run again each time the
        // view is recreated.
        setupProtocolText()
        setupThirdPartyLogins()
        showPresentIcon()
        setupEmailPhoneLogin()
    }

    override fun observeViewEffect() {}

    private fun showPresentIcon() {
        loadFragmentImage(R.drawable.user_bind_phone_ic_present, binding.presentIconAtInd)
    }

    private fun setupProtocolText() {
        // The fragment itself, not viewLifecycleOwner, is the lifecycle owner for the spans. The
        // user-agreement link dispatches Reset and the privacy link dispatches Close.
        bindAgreementText(
            lifecycleOwner = this,
            textView = binding.protocolText,
            userProtocolBlock = { viewModel.process(LoginIntent.Reset) },
            privacyProtocolBlock = { viewModel.process(LoginIntent.Close) },
        )
        // Each toggle by the user reports the new checked value to the view model, and buttonView
        // is unused.
        binding.protocolAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.process(LoginIntent.SetAgreementChecked(isChecked))
        }
    }

    private fun setupEmailPhoneLogin() {
        // Both buttons send SetLoading, and only the boolean tells them apart: false for email,
        // true for phone.
        binding.loginByIxrotorEmail.setDebouncingClicks { viewModel.process(LoginIntent.SetLoading(false)) }
        binding.loginByIxrotorPhone.setDebouncingClicks { viewModel.process(LoginIntent.SetLoading(true)) }
    }

    private fun setupThirdPartyLogins() {
        // 设置Google登录
        with(binding) {
            // The config flags are read only here, so a later change shows only after the view is
            // recreated.
            googleGroup.isVisible = IxrotorConfig.isGoogleLoginEnable
            loginByGoogle.setDebouncingClicks { dispatchLoginType(9) }

            // 设置FB登录
            facebookGroup.isVisible = IxrotorConfig.isFacebookLoginEnable
            loginByFb.setDebouncingClicks { dispatchLoginType(3) }

            // 设置微信登录
            wechatGroup.isVisible = IxrotorConfig.isWechatLoginEnable
            loginByWechat.setDebouncingClicks { dispatchLoginType(2) }

            // 设置Zalo登录
            zaloGroup.isVisible = IxrotorConfig.isZaloLoginEnable && ZaloManager.isAvailable()
            loginByZalo.setDebouncingClicks { dispatchLoginType(13) }
        }
    }

    /**
     * Public helper that wraps a provider's integer constant in SetCount; each provider button
     * passes its own fixed value.
     */
    fun dispatchLoginType(loginType: Int) {
        viewModel.process(LoginIntent.SetCount(loginType))
    }
}
