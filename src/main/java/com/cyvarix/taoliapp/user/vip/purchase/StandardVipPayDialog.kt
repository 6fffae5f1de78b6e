/*
 * A bottom sheet that lists VIP products, preselects the last one and hands the user's choice to
 * an optional listener. The caller passes the products to show(list), which loads them into the
 * adapter before the dialog opens. crateView then inflates the layout, builds the two clickable
 * agreement links and wires the close and upgrade buttons. Every callback goes through the
 * nullable listener, so with no listener the links and the upgrade button only dismiss or do
 * nothing.
 */
package com.cyvarix.taoliapp.user.vip.purchase

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipStandardPayDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.fx.common.util.SpannableUtils
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.widget.binding.BottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StandardVipPayDialog(
    val listener: OnClicksListener? = null,
) : BottomDialogFragment("VIP_PAY") {

    private var binding: VipStandardPayDialogBinding? = null
    /**
     * Keeps the product list and the current selection. It is created with the dialog, so
     * show(list) can fill it before any view exists.
     */
    private val adapter = StandardVipTypeAdapter()

    override fun crateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored in the field before initAgreementText runs, because that method
        // reads the field and would do nothing while it is null.
        binding = VipStandardPayDialogBinding.inflate(layoutInflater)
        val binding = binding!!
        initAgreementText()

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.payProductList.adapter = adapter

        binding.upgrade.setOnClickListener {
            // The dialog closes first. If nothing is selected, no callback is made but the dialog
            // still closes.
            dismiss()
            adapter.selectedProduct?.let {
                listener?.onUpgradeClick(it)
            }
        }

        return binding.root
    }

    private fun initAgreementText() {
        binding?.apply {
            val userAgreement = getString(R.string.user_agreement)
            val privacyPolicy = getString(R.string.privacy_policy)
            val content = getString(R.string.login_check_the_terms, userAgreement, privacyPolicy)
            // The span runs from the first occurrence of the label to start plus length, so it
            // covers exactly that word.
            val startIndex = content.indexOf(userAgreement)
            val endIndex = startIndex + userAgreement.length
            val spannableString = SpannableString(content)
            SpannableUtils.generateClickableSpan(
                viewLifecycleOwner,
                spannableString,
                startIndex,
                endIndex,
                Ux.textColorLink2369FA,
                false
            ) {
                listener?.onUserAgreementClick()
            }
            val startIndex2 = content.indexOf(privacyPolicy)
            val endIndex2 = startIndex2 + privacyPolicy.length
            SpannableUtils.generateClickableSpan(
                viewLifecycleOwner,
                spannableString,
                startIndex2,
                endIndex2,
                Ux.textColorLink2369FA,
                false
            ) {
                listener?.onPrivacyPolicyClick()
            }
            // Without LinkMovementMethod the clickable spans get no taps; the transparent
            // highlight hides the press tint.
            agreement.movementMethod = LinkMovementMethod.getInstance()
            agreement.setText(spannableString, TextView.BufferType.SPANNABLE)
            agreement.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Sets the data, then opens the dialog; selection happens 300 ms later on lifecycleScope. With
     * 3 products, selectedPosition becomes 2; an empty list gives -1.
     */
    fun show(list: List<StandardVipProductEntity>) {
        adapter.setDiffNewData(list.toMutableList())
        lifecycleScope.launch {
            delay(300)
            adapter.selectedPosition = list.size - 1
        }
        show()
    }

    interface OnClicksListener {
        fun onUpgradeClick(payProduct: StandardVipProductEntity)
        fun onUserAgreementClick()
        fun onPrivacyPolicyClick()
    }
}
