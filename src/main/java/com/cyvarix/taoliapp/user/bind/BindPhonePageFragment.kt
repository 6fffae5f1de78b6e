/*
 * Base for step pages that share the host activity's BindPhoneViewModel via activityViewModels.
 * Pages advance by sending Verifying, and read the current phone from state.
 */
package com.cyvarix.taoliapp.user.bind

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped

abstract class BindPhonePageFragment<VB : ViewBinding> : WrapperFragment2<VB>() {

    override val viewModel: BindPhoneViewModel by activityViewModels()

    /**
     * Both arguments default to null, so Verifying can be sent without a phone or area code.
     */
    fun navToNextStep(phone: String? = null, areaCode: String? = null) {
        viewModel.process(PhoneBindState.Verifying(phone, areaCode))
    }

    /**
     * Bound to viewLifecycleOwner, so it must be called once the view exists.
     */
    fun observePhone(block: (String) -> Unit) {
        viewModel.viewState.observeMapped(
                viewLifecycleOwner,
                BindPhoneState::currPhone
        ) {
            block(it)
        }
    }

}
