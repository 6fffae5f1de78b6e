/*
 * Shows a purchase popup for an oral VIP membership and renders state from OralVipIntroViewModel.
 * Non-members see a product list, a promotion badge, the agreement text and a subscribe button;
 * members see their expiry date and a feedback image. Every user action is sent as an
 * OralVipIntroEvent through viewModel.process. One-off OralVipIntroEffect values come back through
 * renderViewEffect and drive loading, payment, web pages, the feedback page and the home screen.
 * onViewCreated binds all views and listeners before asking for LoadVipInfo, and the payment
 * result returns through onActivityResult as a PayResult event.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral

import android.annotation.SuppressLint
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
import androidx.fragment.app.viewModels
import app.common2.localizedPath
import app.route.AppRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroOralFragmentBinding
import com.cyvarix.taoliapp.databinding.VipIntroOralItemTypeBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.StringResUtils.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setClickSpan
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observePair
import com.cyvarix.taoliapp.fx.mvi.observeProperty
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

/**
 * Registered with ARouter under this path so it can be opened by route string.
 */
@Route(path = "/app/user/vip/intro/pop-oral")
class OralVipIntroFragment :
    MviFragment2<VipIntroOralFragmentBinding, OralVipIntroState, OralVipIntroEffect, OralVipIntroEvent, OralVipIntroViewModel>() {

    /**
     * Held as a Lazy so the overridden viewModel property can read it; the ViewModel is scoped to
     * this fragment.
     */
    private val viewModelDelegate: Lazy<OralVipIntroViewModel> = viewModels()

    override val viewModel: OralVipIntroViewModel
        get() = viewModelDelegate.value

    /**
     * Built on first access, so the item click listener is attached once and setupTypeList and
     * observeTypes share one adapter instance.
     */
    private val typeAdapter by lazy { createTypeAdapter() }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VipIntroOralFragmentBinding {
        return VipIntroOralFragmentBinding::inflate
    }

    /**
     * Views and click listeners are set up before LoadVipInfo is processed, so any state that
     * loading produces finds the adapter and listeners in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContainer()
        loadHeaderImages()
        setupTypeList()
        setupAgreement()
        bindSubscribeButton()
        bindGotoButton()
        viewModel.process(OralVipIntroEvent.LoadVipInfo)
    }

    private fun setupContainer() {
        binding.oralVipContainer.showView()
    }

    /**
     * Exactly one of the two containers is visible: members see the state container, non-members
     * the purchase container. isInvisible keeps the hidden one in the layout rather than removing
     * it.
     */
    private fun toggleContainerVisibility(isOralVip: Boolean) {
        binding.oralVipContainer.isInvisible = isOralVip
        binding.oralVipStateContainer.isInvisible = !isOralVip
    }

    private fun observeOralVipState() {
        observeProperty(
            viewModel.viewState,
            viewLifecycleOwner,
            OralVipIntroState::isOralVip
        ) { isOralVip ->
            toggleContainerVisibility(isOralVip)
        }
    }

    private fun observeOralVip() {
        observePair(
            viewModel.viewState,
            viewLifecycleOwner,
            OralVipIntroState::isOralVip,
            OralVipIntroState::oralVipDate
        ) { isOralVip, oralVipDate ->
            if (isOralVip) {
                // Set only while isOralVip is true; for non-members the old text stays, but its
                // container is hidden anyway.
                binding.stateDate.text =
                    getFormattedString(R.string.vip_intro_oral_expire_date, oralVipDate)
            }
        }
    }

    private fun observeFeedback() {
        observePair(
            viewModel.viewState, viewLifecycleOwner,
            OralVipIntroState::isOralVip,
            OralVipIntroState::oralVipFeedbackImgUrl,
        ) { isOralVip, url ->
            if (isOralVip) {
                // Loaded only for members, whose state container is the visible one.
                ImageLoader.with(this).load(url).into(binding.stateFeedback)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeTypes() {
        // The second paired property's value is discarded; only types is rendered by this block.
        observePair(
            viewModel.viewState, viewLifecycleOwner,
            OralVipIntroState::types,
            OralVipIntroState::typesHandler,
            ) { types, _ ->
                typeAdapter.setList(types)
                // Keeps the largest discount among discounted products tagged "year". For example,
                // year products at 20 and 35 plus a month product at 50 give 35. If no product
                // qualifies it stays 0, which hides promotionGroup below.
                var discount = 0
                types.forEach {
                    if (it.typeTag == "year" && it.hasPriceDiscount && it.priceDiscountRate > discount) {
                        discount = it.priceDiscountRate
                    }
                }
                // The rate is followed by the localized suffix, so 35 becomes "35" plus that
                // suffix.
                binding.promotionDiscountRatio.text =
                    "$discount${getStringResource(R.string.vip_intro_ratio_suffix)}"
                binding.promotionGroup.isVisible = discount > 0
                val selected = types.firstOrNull { it.isSelected }
                // Cleared to an empty string when no product is selected, so a remark from an
                // earlier list is not left on screen.
                binding.remark.text = selected?.remark ?: ""
            }
    }

    private fun loadHeaderImages() {
        ImageLoader.with(this)
            .load(R.drawable.vip_intro_oral_bg_header)
            .into(binding.oralHeaderBg)

        ImageLoader.with(this)
            .load(R.drawable.vip_intro_oral_ic_header)
            .into(binding.oralHeaderIcon)
    }

    private fun setupAgreement() {
        val tv = binding.agreement
        val terms = getString(R.string.vip_intro_subscription_terms_encase)
        val privacy = getString(R.string.privacy_policy_encase)
        // Both link strings are inserted through a format string, and their positions are then
        // found by searching the finished text.
        val fullText = getFormattedString(R.string.vip_intro_agreement_format, terms, privacy)

        // indexOf returns -1 when a translated format leaves a link string out. The guards below
        // skip that span, and the end-after-start check also rejects an empty link string.
        val termsStart = fullText.indexOf(terms)
        val termsEnd = termsStart + terms.length
        val privacyStart = fullText.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length

        val spannableText = SpannableString(fullText)

        // 添加服务条款点击事件
        if (termsStart > -1 && termsEnd > termsStart) {
            setClickSpan(
                spannableText,
                termsStart,
                termsEnd,
                UxResources.textColorLink,
                false
            ) { viewModel.process(OralVipIntroEvent.ClickAgreement) }
        }

        // 添加隐私政策点击事件
        if (privacyStart > -1 && privacyEnd > privacyStart) {
            setClickSpan(
                spannableText,
                privacyStart,
                privacyEnd,
                UxResources.textColorLink,
                false
            ) { viewModel.process(OralVipIntroEvent.ClickPrivacy) }
        }

        // The click spans receive taps only with LinkMovementMethod, and the transparent highlight
        // removes the tap background.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spannableText, TextView.BufferType.SPANNABLE)
        tv.highlightColor = Color.TRANSPARENT
    }

    private fun bindSubscribeButton() {
        // Debounced, so rapid taps do not send several ClickPay events.
        binding.subscribe.setDebouncingClick {
            viewModel.process(OralVipIntroEvent.ClickPay)
        }
    }

    private fun bindGotoButton() {
        binding.stateGoto.setDebouncingClick {
            viewModel.process(OralVipIntroEvent.Back)
        }
    }

    private fun createTypeAdapter(): TypeAdapter {
        return TypeAdapter().apply {
            // A position outside the list or an item that is not a VipProductEntity is ignored.
            // Selection is sent by typeTag, and the updated list with new isSelected flags comes
            // back through observeTypes.
            setOnItemClickListener { adapter, _, position ->
                adapter.getItemOrNull(position)
                    ?.let { it as? VipProductEntity }
                    ?.let {
                        viewModel.process(OralVipIntroEvent.SelectProduct(it.typeTag))
                    }
            }
        }
    }

    private fun setupTypeList() {
        binding.types.run {
            // Tells the RecyclerView that item changes will not change its own size.
            setHasFixedSize(true)
            adapter = typeAdapter
        }
    }

    override fun observeViewStateCustom() {
        observeOralVipState()
        observeTypes()
        observeOralVip()
        observeFeedback()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with extras is treated as a payment result. A missing "code" key
        // reads as 0 through Bundle.getInt's default, and a missing message becomes an empty
        // string.
        if (requestCode == 0 && data != null) {
            data.extras?.let {
                val code = it.getInt("code")
                val message = it.getString("message") ?: ""
                viewModel.process(OralVipIntroEvent.PayResult(code, message))
            }
        }
    }

    override fun renderViewEffect(effect: OralVipIntroEffect) {
        when (effect) {
            is OralVipIntroEffect.Loading -> {
                switchLoadingDialog(effect.isLoading)
            }

            is OralVipIntroEffect.PayOrder -> {
                // The payment route gets this screen's source tag, the order id, the product id
                // and the pay price from the effect.
                AppRoutes.PayRoutes.navigate(
                    "vip-intro-pop-oral",
                    4,
                    false,
                    effect.id,
                    effect.productId,
                    payPrice = effect.payPrice
                )
            }

            OralVipIntroEffect.PaySuccess -> {
                AppRoutes.VipRoutes.Feedback.Page.navigate(from = "vip-intro-pop-oral")
                // The host activity is finished right after routing to the feedback page, so Back
                // does not return to this popup.
                finishActivity()
            }

            is OralVipIntroEffect.OpenAgreement -> {
                // The agreement URL is localized before opening, and the page title comes from a
                // string resource.
                AppRoutes.WebRoutes
                    .navigate(
                        url = effect.url.localizedPath(),
                        title = getStringResource(R.string.vip_intro_subscription_terms),
                        from = "vip-intro-pop-oral"
                    )
            }

            is OralVipIntroEffect.OpenPrivacy -> {
                AppRoutes.WebRoutes
                    .navigate(
                        url = effect.url.localizedPath(),
                        title = getStringResource(R.string.privacy_policy),
                        from = "vip-intro-pop-oral"
                    )
            }

            OralVipIntroEffect.Finish -> {
                // Opens home on the ai_course tab; unlike PaySuccess, this branch does not finish
                // the activity itself.
                AppRoutes.HomeRoutes2.open(tabName = "ai_course", topTabName = "ai_course")
            }
        }
    }

    /**
     * Draws each product as a price card. The highlight comes only from item.isSelected, so it
     * changes only when observeTypes submits a new list.
     */
    class TypeAdapter : ViewBindingQuickAdapter<VipIntroOralItemTypeBinding, VipProductEntity>() {
        override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipIntroOralItemTypeBinding {
            return VipIntroOralItemTypeBinding::inflate
        }

        override fun convert(
            holder: ViewBindingViewHolder<VipIntroOralItemTypeBinding>,
            item: VipProductEntity
        ) {

            ImageLoader.with(context)
                .load(if (item.isSelected) R.drawable.vip_intro_oral_bg_type_selected else R.drawable.vip_intro_oral_bg_type_normal)
                .into(holder.binding.pricePanel)

            ImageLoader.with(context)
                .load(R.drawable.ic_hot)
                .into(holder.binding.hot)

            // The hot badge follows isDefSelected(), not the current selection, so it stays on the
            // default product whichever card the user picks.
            holder.binding.hot.isVisible = item.isDefSelected()

            holder.binding.vipPayPrice.text =
                getFormattedString(R.string.vip_intro_dollar_sign_prefix, "${item.payPrice}")

            // Any typeTag other than "year" is shown with the monthly unit, and the benefit text
            // below uses the same rule.
            holder.binding.vipTimeUnit.text = if (item.typeTag == "year") {
                getStringResource(R.string.vip_intro_oral_time_unit_year)
            } else {
                getStringResource(R.string.vip_intro_oral_time_unit_month)
            }

            // The original price and its strike-through line appear only for discounted products;
            // isInvisible keeps their space so cards line up.
            holder.binding.vipCoverPrice.run {
                isInvisible = !item.hasPriceDiscount
                text = getFormattedString(
                    R.string.vip_intro_dollar_sign_prefix,
                    item.coverPriceStr
                )
            }

            holder.binding.vipCoverPriceDeleteLine.isInvisible = !item.hasPriceDiscount

            holder.binding.vipBenefit.text = if (item.typeTag == "year") {
                getStringResource(R.string.vip_intro_course_rights_year)
            } else {
                getStringResource(R.string.vip_intro_course_rights_month)
            }
        }
    }
}
