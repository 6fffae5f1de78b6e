/*
 * A bottom-sheet dialog that lets the user pick a VIP product and start an upgrade. show(list)
 * loads the products into the adapter, schedules the last one to be selected after a short delay,
 * and then displays the dialog. crateView inflates the layout, builds the agreement sentence and
 * wires the close and upgrade buttons. Upgrade dismisses the dialog and passes the adapter's
 * current selection to the listener, and taps on the agreement links are also forwarded to the
 * listener.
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
import com.cyvarix.taoliapp.databinding.VipMemberPayDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.setClickableSpan
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.BottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MemberVipPayDialog @JvmOverloads constructor(
    val listener: PayActionListener? = null,
) : BottomDialogFragment("MemberVipPayDialog") {

    /**
     * Null until crateView assigns it, so setupAgreementText does nothing if it is called before
     * the view exists.
     */
    private var binding: VipMemberPayDialogBinding? = null

    private val typeAdapter = MemberVipTypeAdapter()

    override fun crateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewBinding = VipMemberPayDialogBinding.inflate(layoutInflater)
        binding = viewBinding

        // 设置协议文本
        setupAgreementText()

        viewBinding.close.setDebouncingClicks {
            dismiss()
        }
        val recyclerView = viewBinding.payProductList
        recyclerView.adapter = typeAdapter

        // The dialog closes first. If nothing is selected yet (for example, a tap before the
        // delayed selection in show), the listener is not called.
        viewBinding.upgrade.setDebouncingClicks {
            dismiss()
            typeAdapter.selectedItem?.let {
                listener?.onUpgradeClick(it)
            }
        }
        return viewBinding.root
    }

    /**
     * 设置协议文本，包括用户协议和隐私协议的点击事件
     */
    fun setupAgreementText() {
        // This depends on binding already being set, which crateView does before calling this
        // method.
        val agreementTextView = binding?.agreement ?: return

        val userAgreementText = getString(R.string.user_agreement)
        val policyText = getString(R.string.privacy_policy)

        // 构建完整文本
        val fullText = getString(R.string.login_check_the_terms, userAgreementText, policyText)
        // The span covers the first occurrence of the label in the formatted sentence. For
        // example, a 4-character label found at index 10 gives a clickable range of 10 to 14.
        val userAgreementIndex = fullText.indexOf(userAgreementText)
        val userAgreementEndIndex = userAgreementIndex + userAgreementText.length

        val content = SpannableString(fullText)
        setClickableSpan(
            content,
            userAgreementIndex,
            userAgreementEndIndex,
            UxResources.textColorLink,
            false
        ) {
            listener?.onAgreementClick()
        }

        // 隐私政策点击区域
        val policyIndex = fullText.indexOf(policyText)
        val policyEndIndex = policyIndex + policyText.length
        setClickableSpan(
            content,
            policyIndex,
            policyEndIndex,
            UxResources.textColorLink,
            false
        ) {
            listener?.onPrivacyClick()
        }

        // Without LinkMovementMethod, taps on ClickableSpan ranges are not dispatched. A
        // transparent highlight hides the background shown while a link is pressed.
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()
        agreementTextView.setText(content, TextView.BufferType.SPANNABLE)
        agreementTextView.highlightColor = Color.TRANSPARENT
    }

    fun show(list: List<VipProductEntity>) {
        typeAdapter.setDiffNewData(list.toMutableList())
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with that scope.
        // It selects the last index: 3 products gives position 2, and an empty list gives -1,
        // which setItemSelected ignores.
        lifecycleScope.launch {
            delay(300L)
            typeAdapter.selectedPosition = list.size.minus(1)
        }
        show()
    }

    interface PayActionListener {
        fun onUpgradeClick(product: VipProductEntity)

        fun onAgreementClick()
        fun onPrivacyClick()
    }
}
