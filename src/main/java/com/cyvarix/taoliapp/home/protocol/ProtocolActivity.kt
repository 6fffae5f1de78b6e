/*
 * Shows the consent screen for the user agreement and privacy policy, and turns its taps into
 * view-model events. onCreate formats a bulletin that names both documents, makes each name a
 * clickable link span, and wires the agree and disagree buttons; every tap goes through
 * viewModel.process. renderViewState acts only once the state holds a choice. Agreeing posts a
 * home update, opens the locale screen for users who are not logged in and closes this screen,
 * while refusing closes every activity and kills the process. renderViewEffect opens returned URLs
 * in a web page or shows errors as a toast.
 */
package com.cyvarix.taoliapp.home.protocol

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeProtocolActivityBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.SpannableUtils
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.mvi.MviActivity
import com.cyvarix.taoliapp.fx.ux.UxResources
import org.greenrobot.eventbus.EventBus
import app.prefs.UserCenter
import app.strings.ResourceStrings

@Route(path = "/app/settings/protocol")
class ProtocolActivity : MviActivity<HomeProtocolActivityBinding, ProtocolState, ProtocolEffect, ProtocolEvent, ProtocolViewModel>() {

    override val viewModel: ProtocolViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> HomeProtocolActivityBinding
        get() = HomeProtocolActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBackPressedType(0)
        switchTitleLeftIconVisible(false)

        setTitleBarTransparent()

        val title = ResourceStrings.getString(R.string.user_privacy_agreement)
        setTitleBarTitle(title)

        val userAgreement = ResourceStrings.getString(R.string.ixrotor_user_agreement)
        val privacyPolicy = ResourceStrings.getString(R.string.ixrotor_privacy_policy)
        val content = ResourceStrings.getString(R.string.privacy_agreement_bulletin, userAgreement, privacyPolicy)

        // Span bounds come from the first occurrence of the link text in the formatted bulletin,
        // with an exclusive end: a 4-character name found at index 12 gives a span from 12 to 16.
        val startIndex = content.indexOf(userAgreement, startIndex = 0, ignoreCase = false)
        val endIndex = startIndex + userAgreement.length

        val spannableString = SpannableString(content)
        SpannableUtils.generateClickableSpan(this, spannableString, startIndex, endIndex, UxResources.textColorLink, false) { v: View ->
            viewModel.process(ProtocolEvent.UserAgreementClicked)
        }

        // Searched again from index 0, independently of the first span, so the order of the two
        // names in the bulletin does not matter.
        val privacyPolicyStart = content.indexOf(privacyPolicy, startIndex = 0, ignoreCase = false)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
        SpannableUtils.generateClickableSpan(this, spannableString, privacyPolicyStart, privacyPolicyEnd, UxResources.textColorLink, false) { v: View ->
            viewModel.process(ProtocolEvent.PrivacyPolicyClicked)
        }

        // ClickableSpan taps reach their handlers only through LinkMovementMethod; the transparent
        // highlight keeps a tapped link from showing a selection background.
        binding.protocol.movementMethod = LinkMovementMethod.getInstance()
        binding.protocol.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.protocol.highlightColor = Color.TRANSPARENT

        binding.agree.setDebouncedClickListener { v: View -> viewModel.process(ProtocolEvent.AgreeChanged(agreed = true)) }
        binding.disagree.setDebouncedClickListener { v: View -> viewModel.process(ProtocolEvent.AgreeChanged(agreed = false)) }
    }

    override fun onResume() {
        super.onResume()
        ProtocolTracker.INSTANCE.trackProtocolVisit()
    }

    override fun renderViewState(state: ProtocolState) {
        // agree stays null until a button is pressed, so a state without a choice renders nothing.
        state.agree?.let {
            if (it) {
                ProtocolTracker.INSTANCE.trackProtocolAgree(true)
                // 同意协议
                val bundle = arrayMapOf("tab_index" to 0)
                // Posted with tab_index 0 before any navigation or finish() happens.
                EventBus.getDefault().post(EventCenter.HOME_UPDATE_CONTENT_TO_MAIN(bundle))
                // The locale screen opens only for users who are not logged in; finish() runs in
                // both cases.
                if (!UserCenter.isLoggedIn()) {
                    "/app/settings/locale".navigate(from = "protocol")
                }
                finish()
            } else {
                ProtocolTracker.INSTANCE.trackProtocolAgree(false)
                // 不同意协议
                ActivityUtils.finishAllActivities()
                // Every activity is finished first, then this process is killed, so refusing
                // consent ends the app.
                Process.killProcess(Process.myPid())
            }
        }
    }

    /**
     * Each URL effect opens a web page titled with the matching document name and tagged with
     * "protocol" as its source; an error effect shows only its message, and its code is not used
     * here.
     */
    override fun renderViewEffect(effect: ProtocolEffect) {
        when (effect) {
            is ProtocolEffect.UserAgreementEffect -> openUserAgreement(effect.url)
            is ProtocolEffect.PrivacyPolicyEffect -> openPrivacyPolicy(effect.url)
            is ProtocolEffect.ErrorEffect -> ToastUtil.show(effect.message)
        }
    }

    fun openUserAgreement(url: String) {
        AppRoutes.WebRoutes.navigate(url, R.string.user_agreement.getStringResource(), this, "protocol")
    }

    fun openPrivacyPolicy(url: String) {
        AppRoutes.WebRoutes.navigate(url, R.string.privacy_policy.getStringResource(), this, "protocol")
    }
}
