/*
 * Builds the login terms sentence from string resources and makes the user-agreement and
 * privacy-policy phrases inside it clickable, link-coloured spans. getTermsText and
 * buildAgreementSpannable format the same sentence. bindAgreementText installs the spannable
 * result on a TextView.
 */
package com.cyvarix.taoliapp.user.login

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.SpannableUtils
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.ux.UxResources

fun getTermsText(): String {
    val userAgreement = StringResUtils.getFormattedString(R.string.user_agreement)
    val privacyPolicy = StringResUtils.getFormattedString(R.string.privacy_policy)
    return StringResUtils.getFormattedString(R.string.login_check_the_terms, userAgreement, privacyPolicy)
}

fun buildAgreementSpannable(
    lifecycleOwner: LifecycleOwner,
    userProtocolBlock: () -> Unit,
    privacyProtocolBlock: () -> Unit,
): SpannableString {
    val userAgreement = StringResUtils.getFormattedString(R.string.user_agreement)
    val privacyPolicy = StringResUtils.getFormattedString(R.string.privacy_policy)
    val terms = StringResUtils.getFormattedString(R.string.login_check_the_terms, userAgreement, privacyPolicy)

    // indexOf finds only the first occurrence, so with terms "Agree to Terms and Privacy" and
    // userAgreement "Terms", start is 9 and end is 14. If the formatted sentence lacks the phrase,
    // start becomes -1.
    val userAgreementStart = terms.indexOf(userAgreement)
    val userAgreementEnd = userAgreementStart + userAgreement.length
    val span = SpannableString(terms)

    SpannableUtils.generateClickableSpan(
        lifecycleOwner, span, userAgreementStart, userAgreementEnd, UxResources.textColorLink, false
    ) { userProtocolBlock() }

    val privacyPolicyStart = terms.indexOf(privacyPolicy)
    val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length

    SpannableUtils.generateClickableSpan(
        lifecycleOwner, span, privacyPolicyStart, privacyPolicyEnd, UxResources.textColorLink, false
    ) { privacyProtocolBlock() }
    return span
}

fun bindAgreementText(
    lifecycleOwner: LifecycleOwner,
    textView: TextView,
    userProtocolBlock: () -> Unit,
    privacyProtocolBlock: () -> Unit,
) {
    // Without LinkMovementMethod, taps on the clickable spans do not reach their handlers.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(buildAgreementSpannable(lifecycleOwner, userProtocolBlock, privacyProtocolBlock), TextView.BufferType.SPANNABLE)
    // The transparent highlight removes the coloured background shown on a link while it is
    // pressed.
    textView.highlightColor = Color.TRANSPARENT
}
