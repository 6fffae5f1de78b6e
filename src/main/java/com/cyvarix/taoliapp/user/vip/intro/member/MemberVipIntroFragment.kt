/*
 * Runs the membership subscription screen. A view model drives the screen through several state
 * observers, and the fragment sends user input back to it as MemberVipIntroEffect values through
 * viewModel.process. The fragment carries out each MemberVipIntroAction the view model emits in
 * renderViewEffect. Product rows live in one adapter kept for the fragment's whole life; picking a
 * row updates the bottom button text and the benefit web view, and the bottom button forwards the
 * selected product. onViewCreated wires every listener before it sends Idle, and the error view's
 * retry button sends Idle again. The pay route opens with request code 0, its result comes back
 * through onActivityResult, and the ShowPrice action reports a purchase to Facebook, Firebase and
 * TikTok.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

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
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroMemberFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.addMarginTopEqualStatusBarHeight
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils.runOrDefault
import com.cyvarix.taoliapp.fx.common.util.setClickableSpan
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.mvi.observeState2
import com.cyvarix.taoliapp.fx.mvi.observeState3
import com.cyvarix.taoliapp.fx.mvi.observeState5
import com.cyvarix.taoliapp.fx.ux.UxColors
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.user.vip.dialog.VipCountryCodeDialogFragment
import com.cyvarix.taoliapp.user.vip.intro.VipIntroPromoteDialog
import com.cyvarix.taoliapp.user.vip.intro.VipIntroDialogs
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import com.cyvarix.taoliapp.user.vip.intro.VipIntroStat
import com.cyvarix.taoliapp.user.vip.question.VipCancelPayReasonDialog
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.TTPurchaseItem
import app.prefs.UserCenter
import app.prefs.AppConfig
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.course2.RoadmapGate
import app.mapper.isEmptyTag
import app.mapper.isMemberActive
import image.loadFragmentImage
import app.route.AppRoutes
import app.route.injectFragment
import app.route.navigate
import app.course2.createVipExitDialog
import app.mapper.formatDate
import app.vip.ui.VipUiRender
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.common2.localizedPath
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会员订阅页面
 */
@Route(path = "/app/user/vip/intro/merge")
class MemberVipIntroFragment :
    MviFragment2<VipIntroMemberFragmentBinding, MemberVipIntroState, MemberVipIntroAction, MemberVipIntroEffect, MemberVipIntroViewModel>() {

    /**
     * Entry source passed to the pay and feedback routes as from/introFrom; the default is kept
     * when the route carries no "from" argument.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = "vip-intro-standard"

    // viewModel公共属性
    override val viewModel: MemberVipIntroViewModel
        get() = viewModelLazy

    /**
     * The base class calls this inflater to create the binding for VipIntroMemberFragmentBinding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VipIntroMemberFragmentBinding =
        VipIntroMemberFragmentBinding::inflate

    // 会员页商品说明 Web 是否已初始化
    var benefitWebLoaded: Boolean = false
    /**
     * Log tag, also passed to createVipExitDialog; inside onProductSelected a local named tag
     * shadows it.
     */
    private val tag: String = "MemberVipIntroFragment"
    private var scrollY: Int = 0
    /**
     * The viewModel override returns this lazy instance, so both names refer to one
     * fragment-scoped view model.
     */
    private val viewModelLazy by viewModels<MemberVipIntroViewModel>()
    /**
     * Created once per fragment and reused across view recreations, which is why onDestroyView
     * detaches it. The row callback casts the clicked item to VipProductEntity; rows that are not
     * products give null, which onProductSelected treats as an empty tag with zero free days.
     */
    private val adapter = MemberVipIntroAdapter { productAdapter, _, position ->
        onProductSelected(productAdapter.getItemOrNull(position) as? VipProductEntity)
    }
    /**
     * While true, user toggles of agreeCb are forwarded as Enabled. setAgreeCheckedSilently sets
     * it to false around a programmatic setChecked, so syncing the checkbox from state does not
     * feed the same value back into the view model.
     */
    private var ignoreAgreeCallback: Boolean = true

    /**
     * Held so that the later Close action can dismiss this dialog; its second callback reports the
     * reason the user picked as a Failure effect.
     */
    private var cancelPayDialog: VipCancelPayReasonDialog? = null
    /**
     * Only one promote dialog exists at a time: ShowCountdown dismisses the previous one before it
     * replaces it.
     */
    private var promoteDialog: VipIntroPromoteDialog? = null
    /**
     * Replaced on each Restore action after the previous dialog is dismissed; its two buttons send
     * Loading(false) and Loading(true).
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * Dispatches each one-shot action from the view model to navigation, dialogs or the benefit
     * web view; the when covers every case listed here and returns nothing.
     */
    override fun renderViewEffect(effect: MemberVipIntroAction) {
        when (effect) {
            MemberVipIntroAction.Dismiss -> {
                cancelPayDialog = VipCancelPayReasonDialog(
                    {
                        finishActivity()
                    },
                    { code, message, keepSeatDays ->
                        viewModel.process(MemberVipIntroEffect.Failure(code, message, keepSeatDays))
                    }
                )
                // Shown from the fragment; the first callback closes the whole activity.
                cancelPayDialog!!.show(this)
            }

            MemberVipIntroAction.Retry -> {
                finishActivity()
            }

            is MemberVipIntroAction.OpenBenefit -> {
                // Opens the benefit URL localized by localizedPath, titled with the user agreement
                // string.
                AppRoutes.WebRoutes.navigate(
                    effect.url.localizedPath(), R.string.user_agreement.getStringResource(), from = "vip-intro-merge"
                )
            }

            is MemberVipIntroAction.OpenPrivacy -> {
                AppRoutes.WebRoutes.navigate(
                    effect.url.localizedPath(), R.string.privacy_policy.getStringResource(), from = "vip-intro-merge"
                )
            }

            is MemberVipIntroAction.SelectProduct -> {
                // Request code 0 here is the code that onActivityResult checks for the pay result.
                // isPurchaseVip is true only when the product's typeTag is not an empty tag as
                // isEmptyTag judges it.
                AppRoutes.PayRoutes.navigatePay(
                    from = from,
                    orderType = 3,
                    isPurchaseVip = !effect.product.typeTag.isEmptyTag(),
                    ixrotorProductId = effect.product.id,
                    payProductId = effect.product.productId,
                    payPrice = effect.product.payPrice,
                    requestCode = 0
                )
            }

            // Despite its name, this case opens the feedback settings route.
            MemberVipIntroAction.Refresh -> { // 意见反馈
                "/app/settings/feedback".navigate()
            }

            is MemberVipIntroAction.ShowPrice -> {
                // Reports the purchase before it leaves the screen; text is used as the product id
                // and locale picks the currency.
                reportPurchase(effect.text!!, effect.price!!, effect.locale!!)
                AppRoutes.UserRoutes.VipRoutes.VipFeedbackRoutes.navigate(
                    from = "vip-intro-merge",
                    introFrom = from
                )
                // Finishes after it navigates, so the feedback route replaces this screen.
                finishActivity()
            }

            is MemberVipIntroAction.OpenUrl -> {
                AppRoutes.WebRoutes.navigate(
                    effect.url.localizedPath(), from = "vip-intro-merge"
                )
            }

            MemberVipIntroAction.Close -> {
                // Dismisses only the cancel-pay dialog; does nothing when no dialog was ever
                // shown.
                cancelPayDialog?.dismissAllowingStateLoss()
            }

            is MemberVipIntroAction.ShowCountdown -> {
                promoteDialog?.dismissAllowingStateLoss() // 取消原来的
                promoteDialog = VipIntroPromoteDialog(effect.expireAtMillis) {
                    // Forwards the promote dialog's callback value to the view model as Visible.
                    viewModel.process(MemberVipIntroEffect.Visible(it))
                }
                promoteDialog!!.show(this)
            }

            MemberVipIntroAction.Restore -> {
                confirmDialog?.dismissAllowingStateLoss() // 取消原来的
                confirmDialog = VipIntroDialogs.createPromoteExitDialog(
                    { viewModel.process(MemberVipIntroEffect.Loading(false)) },
                    { viewModel.process(MemberVipIntroEffect.Loading(true)) })
                confirmDialog!!.show(this)
            }

            is MemberVipIntroAction.OpenAgreement -> {
                // Unlike the other web routes, this URL is passed through without localizedPath.
                AppRoutes.WebRoutes.navigate(
                    effect.url, from = "vip-intro-merge"
                )
            }

            is MemberVipIntroAction.ShowTag -> {
                // Switches or first loads the benefit web page for the given tag; a blank tag is
                // ignored.
                loadBenefitWeb(effect.vipTag)
            }
        }
    }

    /**
     * Selects a row after the list is replaced. On the first load it waits 300ms, then picks the
     * first product whose isDefSelected() is true; on later loads it keeps the row whose
     * isSelected is true. Example: on the first load, if no product is default-selected and rows
     * 0..4 have itemType 1,1,3,3,2, it selects index 2. On a later load with no selected product,
     * the selection is left alone.
     */
    fun selectDefaultType(items: List<VipIntroItem>, isInit: Boolean) {
        // Tied to the view lifecycle, so the delayed selection is cancelled if the view is
        // destroyed during the 300ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            // 选择默认的类型 第一次默认选择默认类型
            if (isInit) {
                // 首次加载时等待300ms
                delay(300)
            }
            // Rows without a product (_product null) never match either test.
            var index = items.indexOfFirst {
                val product = it._product
                if (isInit) {
                    product?.isDefSelected() == true
                } else {
                    product?.isSelected == true
                }
            }
            "selectDefaultType: index=$index".logD(tag)
            if (index != -1) {
                adapter.selectPosition(index)
            } else if (isInit) {
                // 否则选择类型为3的项
                index = items.indexOfFirst { it.itemType == 3 }
                if (index != -1) {
                    adapter.selectPosition(index)
                }
            }
        }
    }

    /**
     * Handles a row click. A product with a blank typeTag is not sent to the view model, but the
     * button text is still refreshed and the adapter redrawn. A null product gives tag "" and
     * freeDays 0, so the button falls back to the plain purchase title.
     */
    fun onProductSelected(
        tab: VipProductEntity?
    ) {
        val selectTab = tab?.takeIf { it.typeTag.isNotBlank() }
        selectTab?.let {
            viewModel.process(MemberVipIntroEffect.VipProductSelected(it))
        }
        val freeDays = tab?.freeDays ?: 0
        val tag = tab?.typeTag ?: ""
        updateSubscribeText(tag, freeDays)
        // Redraws every row so that selection styling follows the adapter's new selection.
        notifyProductsChanged()
    }

    /**
     * 更新订阅 TEXT
     */
    fun updateSubscribeText(tag: String, freeDays: Int) {
        // 会员?
        val isMember = UserCenter.currentUser().isMemberActive()
        // Active members keep the text set by renderSubscribeState, so product clicks never
        // overwrite it.
        if (isMember) {
            return
        }
        // The free-days text appears only when freeDays is positive and BuildTypeManager.isDebugOrPreview()
        // is true.
        binding.subscribe.text = if ((freeDays > 0) && BuildTypeManager.isDebugOrPreview()) {
            getFormattedString(R.string.vip_intro_member_subscribe_free_days)
        } else {
            // Uses the non-member branch of getSubscribeText; the upgrade title needs a non-empty
            // tag and a debug or preview build.
            getSubscribeText(false, !tag.isEmptyTag())
        }
    }

    /**
     * 协议
     */
    fun setupAgreement() {
        // Captured so the nested lambdas below reach the fragment rather than the TextView
        // receiver of apply.
        val fragment = this@MemberVipIntroFragment
        // Only user-driven changes reach the view model; see ignoreAgreeCallback.
        binding.agreeCb.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreAgreeCallback) {
                fragment.viewModel.process(MemberVipIntroEffect.Enabled(isChecked))
            }
        }
        binding.agreement.apply {
            // Only the Huawei channel gets an extra prefix before the agreement sentence; other
            // channels add nothing.
            val source = if (ChannelManager.isHuawei) getString(R.string.vip_agree_protocol_prefix) else ""
            val terms = getString(R.string.vip_intro_terms_encase)
            val privacy = getString(R.string.privacy_policy_encase)
            val wholeText = source + getFormattedString(
                R.string.vip_intro_agreement_format, terms, privacy
            )
            val ssb = SpannableString(wholeText)

            // Finds the first occurrence of the terms label in the final text. An absent label
            // gives -1, and an empty label gives end == start; in both cases no span is added.
            val termsStart = wholeText.indexOf(terms)
            val termsEnd = termsStart + terms.length
            if (termsStart > -1 && termsEnd > termsStart) {
                fragment.setClickableSpan(
                    ssb, termsStart, termsEnd, UxColors.linkColor(), false
                ) {
                    // Tapping the terms link sends the Empty effect.
                    fragment.viewModel.process(MemberVipIntroEffect.Empty)
                }
            }

            val privacyStart = wholeText.indexOf(privacy)
            val privacyEnd = privacyStart + privacy.length
            // Same guard as for the terms link: no span when the privacy label is missing or
            // empty.
            if (privacyStart > -1 && privacyEnd > privacyStart) {
                fragment.setClickableSpan(
                    ssb, privacyStart, privacyEnd, UxColors.linkColor(), false
                ) {
                    // Tapping the privacy link sends the Done effect.
                    fragment.viewModel.process(MemberVipIntroEffect.Done)
                }
            }

            // 让链接可点击
            movementMethod = LinkMovementMethod.getInstance()
            // 设置最终 Spannable
            setText(ssb, TextView.BufferType.SPANNABLE)
            // 去掉按下时的高亮背景
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * 滚动 & 列表
     */
    fun setupScroller() {
        // Used so the scroll listener reaches the fragment's fields and not the listener object.
        val fragment = this@MemberVipIntroFragment
        binding.memberScroller.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            fragment.scrollY = scrollY
            // The mask is hidden near the top and shown once the page is scrolled past 24dp.
            fragment.updateMaskVisibility(scrollY)
        })

        // Attaches the adapter that the fragment keeps; onDestroyView removes it again.
        binding.products.adapter = adapter
        binding.benefitWeb.isProgressIndicatorVisible = false
    }

    /**
     * Bottom CTA
     */
    fun setupSubscribe() {
        // Does nothing when no product is selected; otherwise sends the selected product as
        // VipProductPicked.
        binding.subscribe.setDebouncingClick() {
            val product = adapter.findSelectedProduct()
            if (product != null) {
                viewModel.process(MemberVipIntroEffect.VipProductPicked(product))
            }
        }
    }

    fun setupToolbar() {
        // Pushes the back button below the status bar.
        binding.memberBack.addMarginTopEqualStatusBarHeight()

        binding.memberBack.setDebouncingClick() {
            // Back does not close the screen directly: the exit dialog's confirm button sends
            // VipProductUnselected, and its other button only records a tracking event.
            val dialog: ConfirmDialog = createVipExitDialog(
                tag,
                { onCloseConfirmed(this@MemberVipIntroFragment) },
                { onCloseCancelled() },
            )
            dialog.isCancelable = true
            dialog.show(this@MemberVipIntroFragment)
        }

        // The title is fully transparent when RoadmapGate is enabled, and opaque otherwise.
        binding.memberTitle.alpha = (if (RoadmapGate.isEnabled()) 0f else 1f)
        binding.memberFeedback.setDebouncingClick() {
            // Tapping the feedback button sends the Success effect.
            viewModel.process(MemberVipIntroEffect.Success)
        }
    }

    fun setupHeaderImages() {
        loadFragmentImage(R.drawable.vip_intro_member_bg_header, binding.memberHeaderBg)
        loadFragmentImage(R.drawable.vip_intro_member_ic_header, binding.memberHeaderIcon)
    }

    private fun setupStatefulView() {
        // Each time the error view is inflated, its retry button sends Idle again, which repeats
        // the request that onViewCreated makes.
        binding.statefulView.setErrorCallback(StatefulView.OnViewInflatedListener {
            it.findViewById<View>(RetryViewIds.Retry.id())?.setDebouncingClick {
                viewModel.process(MemberVipIntroEffect.Idle)
            }
        })
        // Marks the products list as the content that normalStateful shows.
        binding.statefulView.setContentView(binding.products)
    }

    /**
     * 设置测试国家码入口，长按查看服务端和客户端命中的国家码。
     */
    fun setupTestCountryCode() {
        // AppConfig.countryCode is a boolean flag here; when it is false the entry is removed from
        // the layout and no listener is set.
        val isVisible = AppConfig.countryCode
        binding.testCountryCodeView.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.testCountryCodeView.setOnLongClickListener {
                // Collects the server and request country codes, the locale entity and the product
                // JSON at the moment of the long press.
                val oemNo = viewModel.getOemNo()
                val countryCode = viewModel.getCountryCode()
                val localeEntity = viewModel.getLocale()
                val vipProducts = viewModel.getVipProductsJson()
                // When the locale entity is null, an empty string takes the place of its JSON.
                val localeJson = if (localeEntity != null) GsonUtils.toJson(localeEntity) else ""
                val vipProductsJson = vipProducts.prettyJson()
                val text =
                    "server countryCode:$oemNo, \n\nserver json:\n + $localeJson \n\n" +
                        "request vip api countryCode:$countryCode \n\n" +
                        "vipProductsJson:\n + $vipProductsJson \n\n"
                VipCountryCodeDialogFragment().apply {
                    updateLogText(text)
                    // Shown in the child fragment manager, so the dialog belongs to this fragment.
                    show(this@MemberVipIntroFragment.childFragmentManager, "VipCountryCodeDialogFragment")
                }
                // Returning true consumes the long press.
                true
            }
        }
    }

    /**
     * Starts all state observers; each redraws only when the properties it watches change.
     */
    override fun observeViewStateCustom() {
        observeProductsFetch()

        observeItems()

        observeAgreeAndSubscribe()

        observeVipState()

        observeRemark()
    }

    /**
     * Replaces the list whenever items or payVipTag change. firstLoad is read before setList, so
     * it is true only while the adapter is still empty. Only on that first load does it also load
     * the benefit web page and set the button text from the first selected product of the first
     * row that has products.
     */
    fun observeItems() {
        viewModel.viewState.observeState2(
            viewLifecycleOwner, MemberVipIntroState::items, MemberVipIntroState::payVipTag
        ) { items, _ ->
            val firstLoad = adapter.data.isEmpty()
            adapter.setList(items.toList())
            selectDefaultType(items, firstLoad)
            val typeItem = items.firstOrNull { it.products.isNotEmpty() }
            // Example: items [A(no products), B(products p1, p2 with p2.isSelected)] gives
            // typeItem B and defaultProduct p2.
            val defaultProduct = typeItem?.products?.firstOrNull { it.isSelected }
            var tag: String = ""
            var freeDays = 0
            if (firstLoad) {
                tag = defaultProduct?.typeTag ?: ""
                loadBenefitWeb(tag)

                freeDays = defaultProduct?.freeDays ?: 0
                updateSubscribeText(defaultProduct?.typeTag ?: "", freeDays)
            }

            // Hides the subscribe area without collapsing the layout when the list is empty.
            binding.subscribeGroup?.visibility = if (items.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Shows the remark stored for the current payVipTag.
     */
    fun observeRemark() {
        viewModel.viewState.observeState2(
            viewLifecycleOwner, MemberVipIntroState::payVipTag, MemberVipIntroState::remarkMap
        ) { tag, map ->
            if (BuildTypeManager.isDebugOrPreview()) {
                // A missing key gives an empty remark. Non-debug builds
                // always clear the remark.
                val remark = runOrDefault("") { map[tag] ?: "" }
                binding.remark.text = remark
            } else {
                binding.remark.text = ""
            }
        }
    }

    /**
     * Redraws the button text and color, and the expiry line, whenever membership, tag, date or
     * agreement changes.
     */
    private fun observeVipState() {
        viewModel.viewState.observeState5(
            viewLifecycleOwner,
            MemberVipIntroState::isVip,
            MemberVipIntroState::isPaidVip,
            MemberVipIntroState::vipTag,
            MemberVipIntroState::vipDate,
            MemberVipIntroState::isProtocolAgreed
        ) { isVip, isPaidVip, vipTag, vipDate, isProtocolAgreed ->
            renderSubscribeState(isVip, isPaidVip, vipTag, vipDate, isProtocolAgreed)
        }
    }

    /**
     * Registers two observers: one sets checkbox visibility, the other sets the button's enabled
     * state and checks the box without sending it back.
     */
    private fun observeAgreeAndSubscribe() {
        viewModel.viewState.observeState3(
            viewLifecycleOwner, MemberVipIntroState::channel, MemberVipIntroState::isVip, MemberVipIntroState::isPaidVip
        ) { channel, isVip, isPaidVip ->
            updateAgreeCheckbox(channel, isVip, isPaidVip)
        }

        viewModel.viewState.observeState3(
            viewLifecycleOwner, MemberVipIntroState::isProtocolAgreed, MemberVipIntroState::isVip, MemberVipIntroState::isPaidVip
        ) { isProtocolAgreed, isVip, isPaidVip ->
            val enable = isProtocolAgreed || (isVip && isPaidVip)
            setAgreeCheckedSilently(enable)
            binding.subscribe.apply {
                isEnabled = enable
                // Gives the enabled button one color and the disabled button another.
                setTextColor((if (enable) "#A46500" else "#DAC6A6").toColorInt())
            }
        }
    }

    private fun updateAgreeCheckbox(channel: String, isVip: Boolean, isPaidVip: Boolean) {
        val agreeCb = isVip && isPaidVip
        // The checkbox shows only on the "huawei" channel and only for users who are not active
        // paid members.
        binding.agreeCb.isVisible = !agreeCb && channel == "huawei"
    }

    /**
     * Sets the checkbox from state while ignoreAgreeCallback is false, so the change listener does
     * not send Enabled; the flag is restored right after.
     */
    fun setAgreeCheckedSilently(agreed: Boolean) {
        ignoreAgreeCallback = false
        binding.agreeCb.setChecked(agreed)
        ignoreAgreeCallback = true
    }

    /**
     * Sets the button text and color from membership state. For an active paid member with a
     * non-blank date, it replaces the clickable agreement text with the formatted expiry date.
     */
    private fun renderSubscribeState(
        isVip: Boolean,
        isPaidVip: Boolean,
        vipTag: String,
        vipDate: String,
        isProtocolAgreed: Boolean
    ) {
        val isValidVip = isVip && isPaidVip
        binding.subscribe.apply {
            text = getSubscribeText(
                isPaidVip = isValidVip, notEmptyTag = !vipTag.isEmptyTag()
            )
            // 设置文本颜色
            setTextColor(
                if (isVip) "#D09536".toColorInt() else (if (isProtocolAgreed) "#A46500" else "#DAC6A6").toColorInt()
            )
        }

        // A paid member with a blank date keeps the agreement text from setupAgreement.
        if (isValidVip && vipDate.isNotBlank()) {
            binding.agreement.apply {
                text = getFormattedString(
                    R.string.vip_intro_oral_expire_date, vipDate.formatDate()
                )
                setTextColor(UxColors.agreementTextColor())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyProductsChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Maps the products fetch state to the stateful view. The mask, subscribe group and checkbox
     * are hidden while loading or after an error, and shown once content arrives.
     */
    private fun observeProductsFetch() {
        viewModel.viewState.observeState(viewLifecycleOwner, MemberVipIntroState::productsFetchState) { state ->
            when (state) {
                // Init and Loading share one branch, so the spinner is shown before the first
                // request returns.
                LceFetchState.Init, is LceFetchState.Loading -> {
                    binding.memberMaskGroup?.visibility = View.VISIBLE
                    binding.subscribeGroup?.visibility = View.INVISIBLE
                    // Alpha 0 keeps the checkbox's space in the layout while it is invisible.
                    binding.agreeCb.alpha = 0f
                    binding.statefulView.loadingStateful.show()
                }

                is LceFetchState.Content -> {
                    binding.memberMaskGroup?.visibility = View.INVISIBLE
                    binding.subscribeGroup?.visibility = View.VISIBLE
                    binding.agreeCb.alpha = 1f
                    binding.statefulView.normalStateful.show()
                }

                is LceFetchState.FetchError -> {
                    binding.memberMaskGroup?.visibility = View.VISIBLE
                    binding.subscribeGroup?.visibility = View.INVISIBLE
                    binding.agreeCb.alpha = 0f
                    // One specific error code selects the no-network view; any other code shows
                    // the generic error view, whose retry button is wired in setupStatefulView.
                    if (state.code == "-1000004") {
                        binding.statefulView.noNetworkStateful.show()
                    } else {
                        binding.statefulView.errorStateful.show()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // A missing "code" extra reads as 0 and a missing message as an empty
                        // string; with no data or no extras, nothing is sent.
                        val code = extras.getInt("code")
                        val message = extras.getString("message") ?: ""
                        viewModel.process(MemberVipIntroEffect.ShowMessage(code, message))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view exists, so route arguments such as from are set before
        // any setup code reads them.
        injectFragment()
    }

    /**
     * Every listener and observer input is set up first, and only then is Idle sent, so the first
     * state changes find the views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeaderImages()
        setupHeaderImages()
        setupToolbar()
        setupScroller()
        setupAgreement()
        setupSubscribe()
        setupStatefulView()
        setupTestCountryCode()
        viewModel.process(MemberVipIntroEffect.Idle)
    }

    override fun onDestroyView() {
        // Clears the adapter before the view is destroyed, because the adapter outlives the view
        // and would otherwise keep the old RecyclerView attached.
        binding.products.adapter = null
        super.onDestroyView()
    }

    /**
     * 加载或刷新会员权益 Web。
     */
    fun loadBenefitWeb(tag: String) {
        if (tag.isNotBlank()) {
            if (benefitWebLoaded) {
                binding.benefitWeb.requestJs(JsRequest.SelectVipTag(tag))
            } else {
                benefitWebLoaded = true
                binding.benefitWeb.loadUrl(VipUiRender.buildMembershipUrl(tag))
            }
        }
    }

    /**
     * Picks the button label from two flags. Example: a paid member with a tag in a debug or
     * preview build gets the subscribed label, and in any other build the purchased label. A user
     * who has not paid gets the upgrade title only for a tag in a debug or preview build, and the
     * purchase title otherwise.
     */
    fun getSubscribeText(isPaidVip: Boolean, notEmptyTag: Boolean): String {
        return if (isPaidVip) {
            if (notEmptyTag && BuildTypeManager.isDebugOrPreview()) {
                R.string.vip_intro_state_subscribed.getStringResource()
            } else {
                R.string.vip_intro_state_purchased.getStringResource()
            }
        } else {
            if (notEmptyTag && BuildTypeManager.isDebugOrPreview()) {
                getFormattedString(R.string.vip_upgrade_btn_title)

            } else {
                getFormattedString(R.string.vip_purchase_btn_title)
            }
        }
    }

    /**
     * 根据滚动位置控制蒙版展示。
     */
    fun updateMaskVisibility(scrollY: Int) {
        // Example: if 24dp converts to 72px, scrollY 50 keeps the mask invisible and scrollY 100
        // shows it. The fetch observer also writes this visibility.
        val threshold = dpToPx(24)
        binding.memberMaskGroup.isInvisible = scrollY <= threshold
    }

    fun triggerSubscribeClick() {
        // Skipped while isInnerBindingEmpty is true, because binding would be read otherwise.
        if (!isInnerBindingEmpty) {
            binding.subscribe.performClick()
        }
    }

    fun reportPurchase(productId: String, price: Double, locale: Locale) {
        // The currency comes from the locale's country; Currency.getInstance throws
        // IllegalArgumentException for a locale whose country is not a supported ISO 3166 code.
        val currency = Currency.getInstance(locale)
        // Each analytics call is posted to the main thread separately, so a failure in one does
        // not stop the others from being posted.
        MainThreadUtils.runOnMain { reportFacebookPurchase(productId, price, currency) }
        MainThreadUtils.runOnMain { reportFirebasePurchase(productId, price, currency) }
        MainThreadUtils.runOnMain { reportTikTokPurchase(productId, price, currency) }
    }

    /**
     * Pretty-prints JSON for the debug dialog; any parse failure returns the input unchanged.
     */
    fun String.prettyJson(): String {
        return try {
            val jsonElement: JsonElement = JsonParser.parseString(this)
            val gson = GsonBuilder().setPrettyPrinting().create()
            gson.toJson(jsonElement)
        } catch (e: Exception) {
            this
        }
    }

    fun reportFacebookPurchase(
        productId: String,
        price: Double,
        currency: Currency
    ) {
        // Uses the application context, so the logger does not hold the fragment's context;
        // requireContext throws if the fragment is detached when this runs.
        AppEventsLogger.newLogger(requireContext().applicationContext)
            .logPurchase(
                BigDecimal(price),
                currency,
                bundleOf("fb_content_id" to productId)
            )
    }

    /**
     * Sends the standard PURCHASE event with the item id, price and currency.
     */
    fun reportFirebasePurchase(productId: String, price: Double, currency: Currency) {
        FirebaseAnalytics.getInstance(requireContext().applicationContext).logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to productId,
                FirebaseAnalytics.Param.PRICE to price,
                FirebaseAnalytics.Param.CURRENCY to currency
            )
        )
    }

    fun reportTikTokPurchase(
        productId: String,
        price: Double,
        currency: Currency
    ) {
        // 向TikTok上报购买事件
        TikTokBusinessSdk.trackEvent(
            "Purchase",
            TTPurchaseItem.getPurchaseProperties(
                currency.currencyCode,
                TTPurchaseItem(price, 1, productId, productId)
            )
        )
    }

    /**
     * Called from the exit dialog's confirm button: it records that the discount was given up and
     * clears the product selection in the view model.
     */
    private fun onCloseConfirmed(fragment: MemberVipIntroFragment) {
        MemberVipIntroTracker.clickGiveUpDiscount()
        fragment.viewModel.process(MemberVipIntroEffect.VipProductUnselected)
    }

    /**
     * Called from the exit dialog's other button; it only records the tracking event.
     */
    private fun onCloseCancelled() {
        MemberVipIntroTracker.clickUseNow()
    }

    /**
     * noop is a function with an empty body, for places that need a callback that does nothing.
     */
    companion object {
        // 空回调
        @JvmStatic
        fun noop() {
        }
    }
}
