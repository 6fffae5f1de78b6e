/*
 * Shows the standard VIP introduction screen: selectable subscription types, the benefit list and
 * remark text for the chosen type, an agreement line with tappable terms and privacy links, and a
 * subscribe button. User actions go to the view model as events through process. Screen data comes
 * back as state slices, each observed separately. One-off effects (navigation, toasts, the loading
 * dialog, payment) are handled in renderViewEffect. Views and adapters are wired before vip info
 * is requested, and a payment result arriving through onActivityResult is passed back to the view
 * model.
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

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroStandardFragmentBinding
import com.cyvarix.taoliapp.databinding.VipIntroStandardItemBenefitBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipBenefitEntity
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.SpannableUtils
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.common.util.addMarginTopEqualStatusBarHeight
import com.cyvarix.taoliapp.fx.common.util.executeCatchableOrDef
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.manager.I18nManager
import com.cyvarix.taoliapp.user.vip.purchase.StandardVipTypeAdapter
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StandardVipIntroFragment 
    : 
    MviFragment2<
        VipIntroStandardFragmentBinding,
        StandardVipIntroState,
        StandardVipIntroEffect,
        StandardVipIntroEvent,
        StandardVipIntroViewModel
    >() {

    override val viewModel: StandardVipIntroViewModel by viewModels()

    // Created eagerly with the fragment. The select callback drops a null selection or a blank
    // typeTag, so only a non-blank tag reaches the view model as VipTypeSelected.
    private val typeAdapter = StandardVipTypeAdapter().apply {
        setSelectCallback {
            val type = it?.typeTag?.takeIf { tag ->
                tag.isNotBlank()
            } ?: return@setSelectCallback
            
            viewModel.process(StandardVipIntroEvent.VipTypeSelected(type))
        }
    }

    // Each row shows the selected indicator when the benefit is owned and the normal one
    // otherwise, followed by the benefit name.
    private val benefitAdapter by lazy {
        object : ViewBindingQuickAdapter<VipIntroStandardItemBenefitBinding, VipBenefitEntity>() {
            override fun getBindingInflater(): (
                LayoutInflater,
                ViewGroup,
                Boolean
            ) -> VipIntroStandardItemBenefitBinding = VipIntroStandardItemBenefitBinding::inflate

            override fun convert(
                holder: ViewBindingViewHolder<VipIntroStandardItemBenefitBinding>,
                item: VipBenefitEntity
            ) {
                ImageLoader.with(context)
                    .load(
                        if (item.isOwn)
                            R.drawable.ic_ind_selected_48
                        else
                            R.drawable.ic_ind_normal_48
                    )
                    .into(holder.binding.icon)

                holder.binding.text.text = item.name
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VipIntroStandardFragmentBinding =
        VipIntroStandardFragmentBinding::inflate

    // Adapters, the agreement spans and the click listener are all set up before FetchVipInfo is
    // sent, so the lists and listeners exist before the screen's data is requested.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar()
        setupImages()
        setupAgreement()
        setupPayProductList()
        setupSubscribe()
        
        viewModel.process(StandardVipIntroEvent.FetchVipInfo)
    }

    private fun fitStatusBar() {
        // Moves the scroller down by the status bar height so its content is not drawn under the
        // status bar.
        binding.standardVipScroller.addMarginTopEqualStatusBarHeight()
    }

    private fun setupImages() {
        ImageLoader.with(this)
            .load(R.drawable.vip_intro_standard_shape_header_bg)
            .into(binding.vipHeaderBg)

        ImageLoader.with(this)
            .load(R.drawable.vip_intro_standard_ic_head)
            .into(binding.vipHeaderIcon)

        binding.benefits.let { 
            // Tells the RecyclerView that changes to its items do not change its own size.
            it.setHasFixedSize(true)
            it.adapter = benefitAdapter
        }
    }

    private fun setupSubscribe() {
        binding.subscribe.setOnClickListener {
            // If the type adapter has no selected product, the tap is ignored and no event is
            // sent.
            val tv = typeAdapter.selectedProduct ?: return@setOnClickListener
            viewModel.process(StandardVipIntroEvent.SubscribeClicked(tv))
        }
    }

    private fun setupPayProductList() {
        binding.payProductList.adapter = typeAdapter
    }

    private fun setupAgreement() {
        val tvAgreement = binding.agreement
        // The same two strings are inserted into the format and then searched for in the result,
        // so the span ranges follow wherever a translation places them.
        val flagSubscriptionTerms = getString(R.string.vip_intro_subscription_terms_encase)
        val flagPrivacyPolicy = getString(R.string.privacy_policy_encase)

        val src: CharSequence = resStr(
            R.string.vip_intro_agreement_format,
            flagSubscriptionTerms,
            flagPrivacyPolicy
        )

        // indexOf returns -1 when the localized format omits the terms text, which makes
        // termsStart -1; the check below then skips the span rather than styling a wrong range.
        val termsStart = src.indexOf(flagSubscriptionTerms)
        // End is exclusive, so a 5-character terms string found at index 12 gives the range 12 to
        // 17.
        val termsEnd = termsStart + flagSubscriptionTerms.length

        val ssb = SpannableString(src)
        // termsEnd > termsStart also rejects an empty flag string, since a zero-length clickable
        // span could not be tapped.
        if (termsStart > -1 && termsEnd > termsStart) {
            SpannableUtils.generateClickableSpan(this, ssb, termsStart, termsEnd, Ux.textColorLink2369FA, false) {
                viewModel.process(StandardVipIntroEvent.SubscriptionTermsClicked)
            }
        }

        // indexOf returns the first match, so the privacy span goes on the earliest occurrence of
        // that text in the formatted string.
        val privacyStart = src.indexOf(flagPrivacyPolicy)
        val privacyEnd = privacyStart + flagPrivacyPolicy.length

        if (privacyStart > -1 && privacyEnd > privacyStart) {
            SpannableUtils.generateClickableSpan(this, ssb, privacyStart, privacyEnd, Ux.textColorLink2369FA, false) {
                viewModel.process(StandardVipIntroEvent.PrivacyPolicyClicked)
            }
        }
        
        // Without LinkMovementMethod the clickable spans get no taps, and the transparent
        // highlight stops a coloured box from flashing over a tapped link.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.setText(ssb, TextView.BufferType.SPANNABLE)
        tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun observeViewStateCustom() {
        renderTypes()
        renderBenefits()
        renderRemark()
    }

    private fun renderTypes() {
        viewModel.viewState.observeState(
            viewLifecycleOwner, 
            StandardVipIntroState::types
        ) {
            // The list is copied into a mutable list before it is handed to the adapter.
            typeAdapter.setList(it.toMutableList())
            // Runs in the view lifecycle scope, so the pending selection is cancelled if the view
            // is destroyed first. Example: for types [A, B(default), C] this selects 1, and with
            // no default it selects 0. An empty list also gives 0.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                // Select the type marked as default, otherwise the first one
                val sIndex = it.indexOfFirst { tv -> tv.isDefSelected() }
                typeAdapter.selectedPosition = if (sIndex != -1) sIndex else 0
            }
        }
    }

    private fun renderBenefits() {
        // Receives the current pay tag together with the benefits map. When the map has no entry
        // for the tag, or its value is null, the adapter is left alone and keeps the previous
        // benefits.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            StandardVipIntroState::payVipTag,
            StandardVipIntroState::benefitsMap
        ) { tag, benefitsMap ->
            if (benefitsMap.containsKey(tag)) {
                benefitsMap[tag]?.let {
                    benefitAdapter.setList(it.toMutableList())
                }
            }
        }
    }

    // Shows the remark for the current pay tag. A missing entry gives an empty string, and "" is
    // also the default passed to executeCatchableOrDef.
    private fun renderRemark() {
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            StandardVipIntroState::payVipTag,
            StandardVipIntroState::remarkMap
        ) { tag, remarkMap ->
            val remark = executeCatchableOrDef("") {
                remarkMap[tag] ?: ""
            }
            binding.remark.text = remark
        }
    }

    override fun renderViewEffect(effect: StandardVipIntroEffect) {
        when (effect) {
            is StandardVipIntroEffect.NavToSubscriptionTerms -> {
                // Both web links pass the effect's URL through I18nManager before navigation and
                // use a localized page title.
                Router.Web.nav(
                    url = I18nManager.wrapUrlWithI18n(effect.url),
                    title = getResStr(R.string.user_agreement)
                )
            }
            is StandardVipIntroEffect.NavToPrivacyPolicy -> {
                Router.Web.nav(
                    url = I18nManager.wrapUrlWithI18n(effect.url),
                    title = getResStr(R.string.privacy_policy)
                )
            }
            is StandardVipIntroEffect.Toast -> {
                ToastTextUtils.showShort(effect.text)
            }
            is StandardVipIntroEffect.Loading -> {
                switchLoadingDialog(effect.show)
            }
            is StandardVipIntroEffect.NavToPay -> {
                // Opens payment with a fixed orderType of 3, sending the pay entity's id as
                // ixrotorProductId and its productId and payPrice as they are.
                Router.Pay.nav(
                    orderType = 3,
                    ixrotorProductId = effect.pay.id,
                    payProductId = effect.pay.productId,
                    payPrice = effect.pay.payPrice,
                )
            }
            // Matched by value rather than by type, so this effect carries no data. It opens
            // feedback with a fixed source string and then finishes the hosting activity.
            StandardVipIntroEffect.NavToFeedback -> {
                Router.User.Vip.Feedback.nav("vip-intro-standard")
                finishActivity()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 0 that carry extras are forwarded. Bundle.getInt gives 0
        // for a missing "code", and a missing message becomes an empty string.
        if (requestCode == 0 && data != null) {
            data.extras?.let {
                viewModel.process(
                    StandardVipIntroEvent.PayResultUpdated(
                        result = it.getInt("code"),
                        msg = it.getString("message") ?: ""
                    )
                )
            }
        }
    }
}
