/*
 * Runs the final step of a phone-binding flow on a view model shared with the other binding pages.
 * Text edits in the phone and code fields become intents for that model. Mapped slices of its
 * state then redraw the area code, the auto-filled code, the title and coin reward, and whether
 * the bind button is enabled. The code action opens a verification dialog, whose result becomes a
 * Submit intent or an error toast. All observers are registered after super.onViewCreated against
 * viewLifecycleOwner, so they are tied to the view's lifetime rather than the fragment's.
 */
package com.cyvarix.taoliapp.user.bind

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserBindPhoneStep3BindFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
import com.cyvarix.taoliapp.user.dialog.VerificationCodeDialog
import app.prefs.IxrotorConfig
import app.strings.ResourceStrings
import app.widget.text.setDrawableEndRes

class BindPhoneStep3BindFragment :
    BindPhonePageFragment<UserBindPhoneStep3BindFragmentBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserBindPhoneStep3BindFragmentBinding =
        UserBindPhoneStep3BindFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneInd.setDebouncingClick(listener = ::onPhoneIndClick)
        binding.phoneInput.doAfterTextChanged {
            // Each edit of the phone field is sent as a Message intent, and a null Editable is
            // sent as an empty string.
            viewModel.process(PhoneBindState.Message(it?.toString() ?: ""))
        }
        binding.codeInput.doAfterTextChanged {
            // Typed codes go in as InputChanged, which feeds newInputVcode, the value that
            // observeBindEnabled watches.
            viewModel.process(PhoneBindState.InputChanged(it?.toString() ?: ""))
        }
        binding.codeAction.setDebouncingClick(listener = ::onCodeActionClick)
        binding.bind.setDebouncingClick(listener = ::onBindClick)
        observeNewAreaCode()
        observeNewRemoteVcode()
        observeBindEnabled()
        observeCurrPhone()
    }

    @SensorsDataInstrumented
    private fun onPhoneIndClick(view: View?) {
        viewModel.process(PhoneBindState.Completed)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun observeNewAreaCode() {
        viewModel.viewState.observeMapped(
            viewLifecycleOwner,
            BindPhoneState::newAreaCode
        ) { showAreaCode(it) }
    }

    private fun showAreaCode(areaCode: String) {
        binding.phoneInd.text = areaCode
    }

    private fun observeCurrPhone() {
        viewModel.viewState.observeMapped(viewLifecycleOwner, BindPhoneState::currPhone) { showPhoneTitle(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun showPhoneTitle(phone: String) {
        // A blank current phone (empty or only spaces) selects the first-bind title and shows the
        // coin reward; any other value selects the change title and hides the coin.
        val phoneEmpty = phone.isBlank()
        binding.desc.setText(if (phoneEmpty) R.string.user_bind_phone_title else R.string.user_bind_phone_change_title)
        // INVISIBLE rather than GONE keeps the coin's space in the layout, so nearby views do not
        // shift when it hides.
        binding.coin?.visibility = if (phoneEmpty) View.VISIBLE else View.INVISIBLE
        binding.coin.text = "+${IxrotorConfig.bindPhoneCoinCount}"
        binding.coin.setDrawableEndRes(R.drawable.ic_ixrotor_coin_28, 14.dpToPx(), 14.dpToPx())
    }

    private fun observeNewRemoteVcode() {
        viewModel.viewState.observeMapped(viewLifecycleOwner, BindPhoneState::newRemoteVcode) { fillCodeInput(it) }
    }

    private fun fillCodeInput(vcode: String) {
        // A blank remote code is ignored, so an empty state value never wipes what the user has
        // already typed.
        if (vcode.isBlank()) return
        binding.codeInput.setText(vcode)
    }

    @SensorsDataInstrumented
    private fun onCodeActionClick(view: View?) {
        showVerificationCodeDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showVerificationCodeDialog() {
        VerificationCodeDialog(::onVerificationResult)
            .show(this)
    }

    /**
     * On success the token and phone, either of which may be null, go unchanged into Submit; on
     * failure only a generic server-error toast is shown.
     */
    private fun onVerificationResult(success: Boolean, token: String?, phone: String?) {
        if (success) {
            viewModel.process(PhoneBindState.Submit(token, phone))
        } else {
            ToastUtils.showLong(ResourceStrings.getString(com.cyvarix.taoliapp.fx.widget.R.string.stateful_error_server))
        }
    }

    @SensorsDataInstrumented
    private fun onBindClick(view: View?) {
        navToNextStep()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun observeBindEnabled() {
        // Both fields are observed together, so the button is re-evaluated whenever either the
        // phone or the typed code changes.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            BindPhoneState::newPhone,
            BindPhoneState::newInputVcode
        ) { phone, vcode ->
            updateBindEnabled(phone, vcode)
        }
    }

    private fun updateBindEnabled(phone: String, vcode: String) {
        // Enabled only when both are non-blank; for example, phone "123" with code "" leaves the
        // button disabled.
        binding.bind.isEnabled = run {
            phone.isNotBlank() && vcode.isNotBlank()
        }
    }
}
