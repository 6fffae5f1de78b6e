/*
 * Shows the oral VIP intro screen in one of two modes. One is a purchase view with a plan list,
 * agreement links and a subscribe button. The other, once the state says the user is an oral VIP,
 * is a status view with an expiry date and a feedback image. Every user action becomes an
 * OralVipIntroEvent passed to viewModel.process. State changes come back through observeState into
 * the render methods, and one-off OralVipIntroEffect values drive navigation, toasts and the
 * loading dialog. Payment results from onActivityResult are fed back as PayResultUpdated.
 */
package com.cyvarix.taoliapp.user.vip.intro

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroOralFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.common.util.SpannableUtils
import com.cyvarix.taoliapp.fx.common.util.addMarginTopEqualStatusBarHeight
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.manager.I18nManager
import androidx.fragment.app.viewModels

class OralVipIntroFragment : MviFragment2<
    VipIntroOralFragmentBinding,
    OralVipIntroState,
    OralVipIntroEffect,
    OralVipIntroEvent,
    OralVipIntroViewModel,
    >() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    override val viewModel: OralVipIntroViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VipIntroOralFragmentBinding =
        VipIntroOralFragmentBinding::inflate


    /**
     * The adapter is built lazily, on first access in setupTypes. A click only sends the item's
     * typeTag. The selected flag is changed by the view model and returns through the types state.
     * If getItemOrNull and the as? cast do not yield an entity, the click does nothing.
     */
    private val typeAdapter by lazy {
        OralVipTypeAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position) as? StandardVipProductEntity
                item?.let { viewModel.process(OralVipIntroEvent.VipTypeSelected(item.typeTag)) }
            }
        }
    }

    /**
     * Listeners and the adapter are attached before FetchVipInfo is sent, so any state it produces
     * has views ready to render into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fitStatusBar()
        setupImages()
        setupTypes()
        setupAgreement()
        setupSubscribe()
        setupGoto()

        viewModel.process(OralVipIntroEvent.FetchVipInfo)
    }

    private fun fitStatusBar() {
        val root = binding.oralVipContainer
        // Pushes the purchase container below the status bar so its header is not drawn underneath
        // it.
        root.addMarginTopEqualStatusBarHeight()
    }

    private fun setupImages() {
        ImageLoader.with(this).load(R.drawable.vip_intro_oral_bg_header).into(binding.oralHeaderBg)
        ImageLoader.with(this).load(R.drawable.vip_intro_oral_ic_header).into(binding.oralHeaderIcon)
    }

    private fun setupTypes() {
        binding.types.apply {
            // Fixed size means item changes do not trigger a re-measure of the RecyclerView
            // itself.
            setHasFixedSize(true)
            adapter = typeAdapter
        }
    }

    private fun setupSubscribe() {
        binding.subscribe.setOnClickListener {
            viewModel.process(OralVipIntroEvent.SubscribeClicked)
        }
    }

    private fun setupAgreement() {
        val agreementView = binding.agreement
        val clickTerms = getString(R.string.vip_intro_subscription_terms_encase)
        val clickPrivacy = getString(R.string.privacy_policy_encase)
        val text = resStr(R.string.vip_intro_agreement_format, clickTerms, clickPrivacy)
        val built = SpannableString(text)
        // indexOf finds the first occurrence of each link text in the formatted sentence. If it is
        // not found the start is -1 and no span is added. The end > start check also skips a
        // zero-length match.
        val termsIndexSa = text.indexOf(clickTerms)
        val termsIndexEa = termsIndexSa + clickTerms.length
        if (termsIndexSa > -1 && termsIndexEa > termsIndexSa) {
            SpannableUtils.generateClickableSpan(this, built, termsIndexSa, termsIndexEa, Ux.textColorLink2369FA, false) {
                viewModel.process(OralVipIntroEvent.SubscriptionTermsClicked)
            }
        }

        val privacyIndexSa = text.indexOf(clickPrivacy)
        val privacyIndexEa = privacyIndexSa + clickPrivacy.length
        if (privacyIndexSa > -1 && privacyIndexEa > privacyIndexSa) {
            SpannableUtils.generateClickableSpan(this, built, privacyIndexSa, privacyIndexEa, Ux.textColorLink2369FA, false) {
                viewModel.process(OralVipIntroEvent.PrivacyPolicyClicked)
            }
        }

        // Clickable spans only receive taps with LinkMovementMethod set. The transparent highlight
        // hides the tint shown while a link is pressed.
        agreementView.movementMethod = LinkMovementMethod.getInstance()
        agreementView.setText(built, TextView.BufferType.SPANNABLE)
        agreementView.highlightColor = Color.TRANSPARENT
    }

    private fun setupGoto() {
        binding.stateGoto.setOnClickListener {
            viewModel.process(OralVipIntroEvent.GotoClicked)
        }
    }


    override fun observeViewStateCustom() {
        renderOralVip()
        renderTypes()
        renderStateExpire()
        renderStateFeedback()
    }

    private fun renderOralVip() {
        val vs = viewModel.viewState
        // isInvisible hides a view but keeps its layout space. For either value of isOralVip,
        // exactly one of the two containers is shown.
        vs.observeState(viewLifecycleOwner, OralVipIntroState::isOralVip) {
            binding.oralVipContainer.isInvisible = it
            binding.oralVipStateContainer.isInvisible = !it
        }
    }

    private fun renderTypes() {
        val vs = viewModel.viewState
        // The block receives both selected properties but only uses types; the typesHandler value
        // is ignored.
        vs.observeState(
            viewLifecycleOwner,
            OralVipIntroState::types,
            OralVipIntroState::typesHandler,
        ) { types, _ ->

            typeAdapter.setList(types)

            // Largest discount among the discounted yearly plans
            var maxDiscountRatio = 0
            // Only discounted "year" plans count. For example, yearly ratios 20 and 35 plus a
            // monthly 50 give 35. If there are none the value stays 0 and the promotion group is
            // hidden.
            types.forEach {
                if (it.typeTag == "year" && it.hasDiscount && it.getDiscountRatio() > maxDiscountRatio) {
                    maxDiscountRatio = it.getDiscountRatio()
                }
            }
            binding.promotionDiscountRatio.text = "$maxDiscountRatio${getResStr(R.string.vip_intro_ratio_suffix)}"
            binding.promotionGroup.isVisible = maxDiscountRatio > 0

            // Shows the remark of the first selected plan, or an empty text when none is selected
            // or the remark is null.
            val remark = types.firstOrNull { it.selected }?.remark ?: ""
            binding.remark.text = remark
        }
    }

    private fun renderStateExpire() {
        val vs = viewModel.viewState
        // The date is written only while isOralVip is true; otherwise the text keeps whatever it
        // held before.
        vs.observeState(viewLifecycleOwner, OralVipIntroState::isOralVip, OralVipIntroState::oralVipValidDate) { flag, date ->
            if (flag) {
                binding.stateDate.text = resStr(R.string.vip_intro_oral_expire_date, date)
            }
        }
    }

    private fun renderStateFeedback() {
        val vs = viewModel.viewState
        vs.observeState(viewLifecycleOwner, OralVipIntroState::isOralVip, OralVipIntroState::oralVipFeedbackImgUrl) { flag, url ->
            if (flag) {
                ImageLoader.with(this).load(url).into(binding.stateFeedback)
            }
        }
    }

    override fun renderViewEffect(effect: OralVipIntroEffect) {
        // Effects not matched by any branch are ignored.
        if (effect is OralVipIntroEffect.NavToSubscriptionTerms) {
            Router.Web.nav(I18nManager.wrapUrlWithI18n(effect.url), getResStr(R.string.vip_intro_subscription_terms))
        } else if (effect is OralVipIntroEffect.NavToPrivacyPolicy) {
            Router.Web.nav(I18nManager.wrapUrlWithI18n(effect.url), getResStr(R.string.privacy_policy))
        } else if (effect is OralVipIntroEffect.Toast) {
            ToastTextUtils.showShort(effect.text)
        } else if (effect is OralVipIntroEffect.Loading) {
            switchLoadingDialog(effect.show)
        } else if (effect is OralVipIntroEffect.NavToPay) {
            Router.Pay.nav(
                4,
                effect.id,
                effect.productId,
                effect.payPrice,
            )
        } else if (effect is OralVipIntroEffect.NavToFeedback) {
            // The host activity is finished right after the feedback screen is launched, so this
            // screen does not stay in the back stack.
            Router.User.Vip.Feedback.nav("vip-intro-pop-oral")
            finishActivity()
        } else if (effect is OralVipIntroEffect.NavToStudy) {
            Router.Home.navToMain(tabIndex = Router.Home.Main.TAB_INDEX_ORAL, tabName = "ai_course")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with non-null extras is forwarded. A missing "code" reads as 0 under
        // Bundle.getInt, and a missing message becomes an empty string.
        if (requestCode == 0 && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                val code = bundle.getInt("code")
                val message = bundle.getString("message") ?: ""
                viewModel.process(OralVipIntroEvent.PayResultUpdated(code, message))
            }
        }
    }
}
