/*
 * Runs the login screen, where the user picks phone or email, enters an account and a verification
 * code, accepts the agreement, or uses one of the configured third-party logins. Each user action
 * becomes a LoginIntent passed to process on the LoginViewModel, which is shared with the host
 * activity, and views are redrawn only from LoginState fields through the observeMapped helpers.
 * The setup methods called from onViewCreated wire listeners and static config, and the observe
 * methods called from observeViewStateCustom push state back into the views. Several views both
 * send intents and receive state, so the account and code fields are written back only when the
 * state differs from what they already show.
 */
package com.cyvarix.taoliapp.user.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.common.BuildTypeManager
import app.prefs.IxrotorConfig
import app.widget.text.setDrawableEnd
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserLoginIxrotorFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog
import image.loadFragmentImage
import app.strings.ResourceStrings
import zalo.manager.ZaloManager

class IxrotorLoginFragment : MviFragment2<UserLoginIxrotorFragmentBinding, LoginState,
        LoginEffect, LoginIntent, LoginViewModel>() {

    /**
     * Scoped to the host activity, so this fragment uses the same LoginViewModel instance and
     * LoginState as anything else in that activity that asks for it, not one tied to the fragment.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The later button is shown unconditionally and its click sends Dismiss; no state field
        // drives it.
        binding.ixrotorLater.showView()
        binding.ixrotorLater.setDebouncingClick { viewModel.process(LoginIntent.Dismiss) }

        setupPresentIcons()
        setupInputListeners()
        setupThirdPartyLogins()
        setupProtocolText()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserLoginIxrotorFragmentBinding {
        return UserLoginIxrotorFragmentBinding::inflate
    }

    /**
     * Each observer watches its own slice of viewState, so one LoginState change can update
     * several views at once; isPhone alone feeds four of these observers.
     */
    override fun observeViewStateCustom() {
        observeProtocolState()
        observeLoginType()
        observeAccountIndicator()
        observeAccount()
        observeVcodeState()
        observeVcodeButton()
        observeLoginButton()
        observeTypeHint()
    }

    override fun observeViewEffect() {
    }

    override fun renderViewEffect(effect: LoginEffect) {

    }

    fun setupPresentIcons() {
        val iconResId = R.drawable.user_bind_phone_ic_present
        val iconArrowResId = R.drawable.user_bind_phone_ic_present_arrow

        loadFragmentImage(iconResId, binding.presentIconAtInd)
        loadFragmentImage(iconResId, binding.presentIconAtAction)
        loadFragmentImage(iconArrowResId, binding.presentArrowAtInd)
        loadFragmentImage(iconArrowResId, binding.presentArrowAtAction)

        // Joins the configured tips with newlines, adding the separator only once something
        // non-blank has been written, so blank leading entries add no empty lines; for example "",
        // "A", "B" becomes A, a newline, then B.
        val tips = StringBuilder()
        IxrotorConfig.bindPhoneDescList.forEach { tip ->
            if (tips.isNotBlank()) {
                tips.append("\n")
            }
            tips.append(tip)
        }
        // With no non-blank tip, title and description become INVISIBLE rather than GONE, so they
        // keep their layout space. setPresentVisible also writes these two views from isPhone, so
        // whichever runs last decides.
        if (tips.isNotBlank()) {
            binding.presentTitle?.visibility = View.VISIBLE
            binding.presentDesc?.visibility = View.VISIBLE
            binding.presentDesc.text = tips.toString()
        } else {
            binding.presentTitle?.visibility = View.INVISIBLE
            binding.presentDesc?.visibility = View.INVISIBLE
        }
    }

    fun setupProtocolText() {
        // The two lambdas are the actions handed to bindAgreementText and send Reset and Close,
        // tied to viewLifecycleOwner.
        bindAgreementText(
            viewLifecycleOwner,
            binding.protocolText,
            { viewModel.process(LoginIntent.Reset) },
            { viewModel.process(LoginIntent.Close) }
        )

        // observeProtocolState writes isAgreed back into this checkbox; writing the value it
        // already holds does not fire this listener again, because CompoundButton ignores
        // unchanged checks.
        binding.protocolAgree.setOnCheckedChangeListener { _, isChecked ->
            viewModel.process(LoginIntent.SetAgreementChecked(isChecked))
        }
    }

    fun setupInputListeners() {
        // Only the phone button yields true; any other checked id, including the email button,
        // sends SetEnabled(false). setLoginTypeSelected also checks these buttons from state,
        // which can fire this listener too.
        binding.ixrotorTypeRg.setOnCheckedChangeListener { _, checkId ->
            viewModel.process(LoginIntent.SetEnabled(checkId == R.id.phoneType))
        }
        binding.accountInd.setDebouncingClick {
            viewModel.process(LoginIntent.Submit)
        }
        // A click and gaining focus both send Retry; losing focus sends nothing.
        binding.accountInput.setDebouncingClick { viewModel.process(LoginIntent.Retry) }
        binding.accountInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.process(LoginIntent.Retry)
            }
        }
        // Each edit sends the trimmed text with ShowError, so leading or trailing spaces never
        // reach the view model through this watcher.
        binding.accountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.process(LoginIntent.ShowError(s.toString().trim()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The code field works the same way, sending trimmed text with ShowHint.
        binding.vcodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.process(LoginIntent.ShowHint(s.toString().trim()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.vcodeGet.setDebouncingClick {
            requestVerificationCode()
        }

        binding.ixrotorLogin.setDebouncingClick {
            viewModel.process(LoginIntent.ClearError)
        }
        // The mask is only clickable while showTypeHint has made it visible; hideTypeHint sets it
        // GONE.
        binding.ixrotorTypeHintMask.setDebouncingClick {
            viewModel.process(LoginIntent.Logout)
        }
    }

    fun requestVerificationCode() {
        // In the debug build type the dialog is skipped and ShowMessage is sent at once with empty
        // texts, so no dialog result is awaited.
        if (BuildTypeManager.dynamicBuildType == "debug") {
            viewModel.process(LoginIntent.ShowMessage(primaryText = "", secondaryText = ""))
            return
        }
        // On success the dialog's msg and nextTime are forwarded as primary and secondary text; on
        // failure only a generic server error toast is shown and the view model receives nothing.
        VerificationCodeDialog { success, msg, nextTime ->
            if (success) {
                viewModel.process(LoginIntent.ShowMessage(primaryText = msg, secondaryText = nextTime))
            } else {
                ToastUtils.showLong(ResourceStrings.getString(com.cyvarix.taoliapp.fx.widget.R.string.stateful_error_server))
            }
        }.show(this)
    }

    fun setupThirdPartyLogins() {
        // Each provider button is GONE unless its IxrotorConfig flag is set, and each click sends
        // SetCount with its own constant: 3, 9, 2 or 13.
        binding.loginByFb.setVisibility(
            if (IxrotorConfig.isFacebookLoginEnable) View.VISIBLE else View.GONE
        )
        binding.loginByFb.setDebouncingClick {
            viewModel.process(LoginIntent.SetCount(3))
        }

        binding.loginByGoogle.setVisibility(
            if (IxrotorConfig.isGoogleLoginEnable) View.VISIBLE else View.GONE
        )
        binding.loginByGoogle.setDebouncingClick {
            viewModel.process(LoginIntent.SetCount(9))
        }

        binding.loginByWechat.setVisibility(
            if (IxrotorConfig.isWechatLoginEnable) View.VISIBLE else View.GONE
        )
        binding.loginByWechat.setDebouncingClick {
            viewModel.process(LoginIntent.SetCount(2))
        }

        // Zalo also needs ZaloManager.isAvailable(), which is read only when this setup runs.
        binding.loginByZalo.setVisibility(
            if (IxrotorConfig.isZaloLoginEnable && ZaloManager.isAvailable()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.loginByZalo.setDebouncingClick {
            viewModel.process(LoginIntent.SetCount(13))
        }
    }

    fun observeProtocolState() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, LoginState::isAgreed) { isChecked ->
            binding.protocolAgree.isChecked = isChecked
        }
        // Hiding uses GONE, so the checkbox takes no space; its checked value still follows
        // isAgreed.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, LoginState::isAgreeVisible) { visible ->
            binding.protocolAgree.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }


    fun observeLoginType() {
        // One isPhone value drives three updates: radio selection, input mode and the present
        // banners.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, LoginState::isPhone) { isPhone ->
            setLoginTypeSelected(isPhone)
            setAccountInputMode(isPhone)
            setPresentVisible(isPhone)
        }
    }

    fun observeAccountIndicator() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            LoginState::isPhone,
            LoginState::phoneAreaCode
        ) { isPhone, phoneAreaCode ->
            binding.accountInd.let {
                // Phone mode shows the area code with an arrow at the end; email mode shows a
                // fixed label and passes 0 as the end drawable.
                it.text = if (isPhone) phoneAreaCode else getString(R.string.login_rb_item_email)
                it.setDrawableEnd(if (isPhone) R.drawable.login_ic_solid_arrows else 0)
            }
        }
    }

    fun observeAccount() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, LoginState::account) { account ->
            if (account != binding.accountInput.text.toString()) {
                binding.accountInput.setText(account)
                binding.accountInput.setSelection(account.length)
            }
        }
    }

    fun observeVcodeState() {
        // Same guard as observeAccount, here keeping the code field and its ShowHint watcher from
        // echoing.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, LoginState::vcode) { vcode ->
            if (vcode != binding.vcodeInput.text.toString()) {
                binding.vcodeInput.setText(vcode)
                binding.vcodeInput.setSelection(vcode.length)
            }
        }
    }

    fun observeVcodeButton() {
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            LoginState::account,
            LoginState::isPhone,
            LoginState::isPhoneVcodeSend,
            LoginState::countDown
        ) { account, isPhone, isPhoneVcodeSend, countDown ->
            var textRes: String
            var textColor: Int
            var clickable: Boolean
            // Cases are checked in order, and a sent code wins. Otherwise phone mode always shows
            // the get label, as does email mode with countDown above 60. countDown 0 shows the
            // resend label. Any other value, for example 42, shows a countdown text formatted with
            // 42 and is not clickable.
            when {
                isPhoneVcodeSend -> {
                    textRes = getFormattedString(R.string.user_vcode_sent)
                    textColor = UxResources.colorPrimaryLight
                    clickable = false
                }

                isPhone || countDown > 60 -> {
                    textRes = R.string.login_verification_code_get.getStringResource()
                    // The text color is primary only once an account has been entered.
                    textColor = if (account.isNotEmpty()) UxResources.textColorPrimary else UxResources.colorPrimaryLight
                    clickable = true
                }

                countDown == 0 -> {
                    textRes = R.string.login_verification_resent.getStringResource()
                    textColor = if (account.isNotEmpty()) UxResources.textColorPrimary else UxResources.colorPrimaryLight
                    clickable = true
                }

                else -> {
                    textRes = getFormattedString(R.string.login_verification_code_count_time, countDown)
                    textColor = UxResources.colorPrimaryLight
                    clickable = false
                }
            }
            binding.vcodeGet.let {
                it.text = textRes
                it.setTextColor(textColor)
                // Clickable states still stay disabled with an empty account; for example,
                // countDown 0 with no account shows the resend label but cannot be tapped.
                it.setEnabled(clickable && account.isNotEmpty())
            }
        }
    }

    fun observeLoginButton() {
        // Login is enabled only when account and code are both non-empty; no format or length
        // check is made here.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            LoginState::account,
            LoginState::vcode
        ) { account, vcode ->
            binding.ixrotorLogin.setEnabled(account.isNotEmpty() && vcode.isNotEmpty())
        }
    }

    fun observeTypeHint() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            LoginState::isPhone,
            LoginState::phoneFetchVcodeNum,
            LoginState::emailFetchVcodeNum
        ) { isPhone, phoneVcodeNum, emailVcodeNum ->
            when {
                isPhone && phoneVcodeNum == 2 -> showTypeHint(false)
                !isPhone && emailVcodeNum == 2 -> showTypeHint(true)
                else -> hideTypeHint()
            }
        }
    }

    /**
     * Both buttons are set from one flag so they always stay opposite; the selected one is bold,
     * uses the select size and has the selector background.
     */
    fun setLoginTypeSelected(isPhone: Boolean) {
        binding.phoneType.apply {
            isChecked = isPhone
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTypeTextSize(isPhone))
            setTypeface(getTypeTypeface(isPhone))
            ViewCompat.setBackground(this, getTypeSelectorBackground(isPhone))
        }

        binding.emailType.apply {
            isChecked = !isPhone
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTypeTextSize(!isPhone))
            setTypeface(getTypeTypeface(!isPhone))
            ViewCompat.setBackground(this, getTypeSelectorBackground(!isPhone))
        }
    }

    /**
     * Returns null for the unselected button, and a null background leaves that view with none.
     */
    fun getTypeSelectorBackground(isSelect: Boolean) = if (isSelect) {
        ResourceUtils.getDrawable(R.drawable.user_login_type_ind_selector)
    } else {
        null
    }

    fun getTypeTextSize(isSelect: Boolean): Float {
        return DimenUtils.getDimen(
            if (isSelect) {
                R.dimen.login_rb_item_select_size
            } else {
                R.dimen.login_rb_item_unselect_size
            }
        )
    }

    fun getTypeTypeface(isSelect: Boolean): Typeface {
        return Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setAccountInputMode(isPhone: Boolean) {
        binding.accountInput.let {
            it.setHint(if (isPhone) R.string.login_input_phone_hint_text else R.string.login_input_email_hint_text)
            // Phone mode opens the phone keypad; email mode uses a text keyboard with the email
            // variation.
            it.inputType = if (isPhone) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Assigning a new array replaces any earlier filters. The cap is 11 characters for
            // phone and 50 for email, and a LengthFilter limits only new edits, so text already
            // longer is not cut.
            it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (isPhone) 11 else 50))
        }
    }

    fun showTypeHint(isPhone: Boolean) {
        // Here true picks the phone-mode text and left arrow; exactly one of the two arrows is
        // visible.
        binding.ixrotorTypeHint.text = if (isPhone) R.string.login_mode_phone_hint.getStringResource() else R.string.login_mode_email_hint.getStringResource()
        binding.ixrotorTypeHintArrowLeft.visibility = if (isPhone) View.VISIBLE else View.GONE
        binding.ixrotorTypeHintArrowRight.visibility = if (!isPhone) View.VISIBLE else View.GONE
        binding.ixrotorTypeHint.visibility = View.VISIBLE
        binding.ixrotorTypeHintMask.visibility = View.VISIBLE
    }

    /**
     * Hides the text, both arrows and the mask with GONE, so the mask stops taking clicks.
     */
    fun hideTypeHint() {
        binding.ixrotorTypeHintArrowLeft.visibility = View.GONE
        binding.ixrotorTypeHintArrowRight.visibility = View.GONE
        binding.ixrotorTypeHint.visibility = View.GONE
        binding.ixrotorTypeHintMask.visibility = View.GONE
    }

    fun setPresentVisible(visible: Boolean) {
        // presentAtInd and presentAtAction are always opposite: presentAtInd shows only when
        // visible is false, presentAtAction only when it is true.
        binding.presentAtInd?.visibility = if (!visible) View.VISIBLE else View.INVISIBLE
        binding.presentAtAction?.visibility = if (visible) View.VISIBLE else View.INVISIBLE

        // Title and description follow the flag and overwrite what setupPresentIcons set, so if
        // this runs after it, phone mode shows them even when no tips were configured.
        binding.presentTitle?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.presentDesc?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

}
