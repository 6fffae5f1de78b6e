/*
 * Drives a region VIP intro screen made of a product list, a subscribe button, agreement text with
 * two tappable titles, and VIP status views. User actions become RegionVipIntroState values passed
 * to viewModel.process. Rendered data comes back through observers on viewState, each binding a
 * slice of RegionVipIntroState2 to views. One-off RegionVipIntroEffect values reach
 * renderViewEffect, which navigates, shows dialogs or finishes the activity. onCreate injects the
 * "from" argument before any view exists; onViewCreated wires the views and then sends
 * LoadingState. The adapter belongs to the fragment rather than the view, so onDestroyView
 * detaches it.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common2.localizedPath
import app.mapper.formatDate
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroRegionFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.hideView
import com.cyvarix.taoliapp.fx.common.util.setClickSpan
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.user.vip.intro.VipIntroDialogs
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import com.cyvarix.taoliapp.user.vip.intro.VipIntroPromoteDialog
import image.ImageLoader
import image.loadFragmentImage

@Route(path = "/app/user/vip/intro/region")
class RegionVipIntroFragment :
    MviFragment2<VipIntroRegionFragmentBinding, RegionVipIntroState2, RegionVipIntroEffect, RegionVipIntroState, RegionVipIntroViewModel>() {

    /**
     * Written by the generated injector in onCreate, which keeps this default when no "from"
     * argument was passed; DismissEffect later forwards it as introFrom.
     */
    @Autowired(name = "from")
    @JvmField
    internal var entryFrom: String = "vip-intro-standard"

    /**
     * Both dialog references are kept so that a repeated effect dismisses the dialog already
     * showing before a new one replaces it.
     */
    private var promoteDialog: VipIntroPromoteDialog? = null
    private var confirmDialog: ConfirmDialog? = null

    override val viewModel: RegionVipIntroViewModel by viewModels()
    /**
     * Created with the fragment and reused across view recreations. Both a row click and the
     * adapter's selectionListener end in dispatchSelectedProduct.
     */
    private val adapter: RegionVipIntroAdapter =
        RegionVipIntroAdapter { adapter, _, position ->
            val product = (adapter.getItemOrNull(position) as? VipIntroItem)?._product
            dispatchSelectedProduct(item = product)
        }.apply {
            selectionListener = { item ->
                dispatchSelectedProduct(item = item)
            }
        }

    private fun initContainer() {
        binding.regionVipContainer.hideView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshProductList() {
        // Rebinds every row rather than a changed range.
        adapter.notifyDataSetChanged()
    }

    private fun dispatchSelectedProduct(
        item: VipProductEntity?,
    ) {
        // Only a non-blank typeTag is sent as VipTagState; a null item or a null or blank tag
        // sends nothing, but the list is still refreshed.
        item?.typeTag?.takeIf { it.isNotBlank() }?.let {
            viewModel.process(RegionVipIntroState.VipTagState(it))
        }
        refreshProductList()
    }

    fun observeRegionVip() {
        // Calls bindSubscribeState with the same two fields that observeRegionVipDate also
        // watches.
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionVipIntroState2::isRegionVip,
            RegionVipIntroState2::regionVipDate,
        ) { isRegionVip, expireDate ->
            bindSubscribeState(isRegionVip, expireDate)
        }
    }

    fun observeRegionVipDate() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionVipIntroState2::isRegionVip,
            RegionVipIntroState2::regionVipDate,
        ) { isRegionVip, expireDate ->
            bindStateDate(isRegionVip, expireDate)
        }
    }

    fun observeFeedbackImage() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            RegionVipIntroState2::isRegionVip,
            RegionVipIntroState2::regionVipFeedbackImgUrl,
        ) { isRegionVip, feedBackImage ->
            loadFeedbackImage(isRegionVip, feedBackImage)
        }
    }

    private fun bindStateDate(
        isRegionVip: Boolean,
        expireDate: String,
    ) {
        // When not VIP the text is left as it was rather than cleared. Unlike bindSubscribeState,
        // the date goes in as received, without formatDate.
        if (isRegionVip) {
            binding.stateDate.text = getFormattedString(R.string.vip_intro_oral_expire_date, expireDate)
        }
    }

    private fun loadFeedbackImage(isRegionVip: Boolean, feedBackImage: String) {
        // Non-VIP state leaves whatever image is already in stateFeedback.
        if (isRegionVip) {
            ImageLoader.with(this).load(feedBackImage).into(binding.stateFeedback)
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeProductList() {
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            RegionVipIntroState2::types,
            RegionVipIntroState2::items,
            RegionVipIntroState2::typesHandler,
        ) { typeList, itemList, _ ->
            bindProductList(typeList, itemList)
        }
    }

    private fun bindProductList(
        typeList: List<VipProductEntity>,
        itemList: List<VipIntroItem>,
    ) {
        // The title comes from the first product only when its name is non-null and non-empty;
        // otherwise the previous title stays.
        typeList.firstOrNull()?.name?.takeUnless { it.isEmpty() }?.let {
            binding.title.text = it
        }
        adapter.setList(itemList)
        // Keeps the largest priceDiscountRate among products with hasPriceDiscount. For example,
        // rates 10 (discounted), 30 (not discounted) and 20 (discounted) give 20. When none
        // qualify it stays 0, and a negative rate never replaces 0.
        var promotionDiscountRatio = 0
        typeList.forEach { item ->
            if (item.hasPriceDiscount && item.priceDiscountRate > promotionDiscountRatio) {
                promotionDiscountRatio = item.priceDiscountRate
            }
        }
        // The number is followed directly by the localized suffix, e.g. 20 plus the suffix text.
        binding.promotionDiscountRatio.text =
            promotionDiscountRatio.toString() + R.string.vip_intro_ratio_suffix.getStringResource()
        // A ratio of 0 hides the promotion group, so the "0" text set above is not shown.
        binding.promotionGroup.isVisible = promotionDiscountRatio > 0
        // Uses the remark of the first selected product. With no selection it writes an empty
        // string, which clears any earlier remark.
        val selectedRemark = typeList.firstOrNull { it.isSelected }?.remark.orEmpty()
        binding.remark.text = selectedRemark
    }

    private fun bindSubscribeState(
        isRegionVip: Boolean,
        expireDate: String,
    ) {
        binding.subscribe.run {
            // Label and colour both switch on the same flag: purchased text in the lighter colour,
            // purchase title otherwise.
            text = if (isRegionVip) {
                R.string.vip_intro_state_purchased.getStringResource()
            } else {
                R.string.vip_purchase_btn_title.getStringResource()
            }
            setTextColor(
                if (isRegionVip) Color.parseColor(
                    "#D09536"
                ) else Color.parseColor("#A46500")
            )
        }
        // 处于 VIP 期间，按钮显示“已购买”的同时显示过期日期
        if (isRegionVip && expireDate.isNotBlank()) {
            // This replaces the spannable agreement text built in setupAgreement with plain text,
            // so the two tappable titles are gone while the date is shown. When not VIP, or when
            // the date is blank, the agreement is left untouched.
            binding.agreement.run {
                text = getFormattedString(
                    R.string.vip_intro_oral_expire_date,
                    expireDate.formatDate()
                )
                setTextColor(UxResources.textColorCaptionMid)
            }
        }
    }

    override fun renderViewEffect(effect: RegionVipIntroEffect) {
        when (effect) {
            is RegionVipIntroEffect.ShareEffect -> AppRoutes.WebRoutes.navigate(
                effect.url.localizedPath(),
                title = R.string.vip_intro_subscription_terms.getStringResource(),
                from = "vip-intro-region"
            )

            is RegionVipIntroEffect.OpenLinkEffect -> AppRoutes.WebRoutes.navigate(
                effect.url.localizedPath(),
                title = R.string.privacy_policy.getStringResource(),
                from = "vip-intro-region"
            )

            is RegionVipIntroEffect.ToggleEffect -> {
                switchLoadingDialog(effect.enabled)
            }

            is RegionVipIntroEffect.PaymentEffect -> {
                // requestCode 0 matches the branch in onActivityResult that turns the payment
                // result into ErrorState.
                AppRoutes.PayRoutes.navigatePay(
                    from = "vip-intro-region",
                    orderType = 5,
                    ixrotorProductId = effect.id,
                    payProductId = effect.productId,
                    payPrice = effect.amount,
                    requestCode = 0,
                )
            }

            RegionVipIntroEffect.RefreshEffect -> AppRoutes.HomeRoutes2.open(
                tabName = "ai_course",
                topTabName = "region"
            )

            RegionVipIntroEffect.DismissEffect -> {
                // Opens the feedback page first and then finishes the hosting activity, passing
                // along how this screen was entered.
                AppRoutes.UserRoutes.VipRoutes.VipFeedbackRoutes.navigate(
                    from = "vip-intro-region",
                    introFrom = entryFrom
                )
                finishActivity()
            }

            is RegionVipIntroEffect.TimestampEffect -> {
                // The timestamp is given to the dialog; its Boolean result goes to
                // onPromoteResult.
                promoteDialog?.dismissAllowingStateLoss()
                VipIntroPromoteDialog(effect.timestamp) {
                    this.onPromoteResult(it)
                }.also { promoteDialog = it }.show(this)
            }

            RegionVipIntroEffect.CloseEffect -> {
                // The exit dialog's two buttons map to VipVisibleState(false) and
                // VipVisibleState(true) through onDialogNegative and onDialogPositive.
                confirmDialog?.dismissAllowingStateLoss()
                VipIntroDialogs.createPromoteExitDialog(
                    { onDialogNegative() },
                    { onDialogPositive() },
                ).also { confirmDialog = it }.show(this)
            }

            is RegionVipIntroEffect.OpenUrlEffect -> AppRoutes.WebRoutes.navigate(
                effect.url,
                from = "vip-intro-region"
            )
        }
    }

    private fun onPromoteResult(wantToKeep: Boolean) {
        // The dialog's keep/leave answer is forwarded unchanged as LoadingVisibleState.
        viewModel.process(RegionVipIntroState.LoadingVisibleState(wantToKeep))
    }

    private fun onDialogNegative() {
        viewModel.process(RegionVipIntroState.VipVisibleState(false))
    }

    private fun onDialogPositive() {
        viewModel.process(RegionVipIntroState.VipVisibleState(true))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VipIntroRegionFragmentBinding =
        VipIntroRegionFragmentBinding::inflate

    // Lifecycle
    // ----------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so entryFrom is set before the view is built or any effect
        // needs it.
        RouterExt.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContainer()
        loadHeaderImages()
        setupProductList()
        setupAgreement()
        setupSubscribe()
        setupGotoButton()
        // Sent only after every view and listener is wired, so state arriving from the load has
        // views to bind to.
        viewModel.process(RegionVipIntroState.LoadingState)
    }

    override fun onDestroyView() {
        // The adapter outlives the view. Clearing it unregisters the old RecyclerView from the
        // adapter before the binding is released.
        binding.products.adapter = null
        super.onDestroyView()
    }

    override fun observeViewStateCustom() {
        observeRegionVip()
        // The four observers are independent. observeRegionVip and observeRegionVipDate both react
        // to isRegionVip and regionVipDate.
        observeProductList() // 商品列表
        observeRegionVipDate() // 会员过期日期
        observeFeedbackImage()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0, the one used by PaymentEffect, is handled. Result data without
        // extras sends nothing.
        when (requestCode) {
            0 -> {
                data?.extras?.run {
                    val code = getInt("code")
                    // A missing "code" reads as 0 and a missing "message" becomes an empty string.
                    viewModel.process(RegionVipIntroState.ErrorState(code, getString("message") ?: ""))
                }
            }
        }
    }

    // Initialization
    // ----------------------------------------------------------------------------------------------------------------

    fun loadHeaderImages() {
        loadFragmentImage(R.drawable.vip_intro_region_bg_header, binding.regionHeaderBg)
        loadFragmentImage(R.drawable.vip_intro_oral_ic_header, binding.regionHeaderIcon)
    }

    fun setupGotoButton() {
        binding.stateGoto.setDebouncingClick {
            viewModel.process(RegionVipIntroState.EmptyState)
        }
    }

    // Product List
    // ----------------------------------------------------------------------------------------------------------------

    private fun setupProductList() {
        binding.products.run {
            // The list's own size is not expected to change with its contents, so the RecyclerView
            // can skip re-measuring itself on item changes.
            setHasFixedSize(true)
            adapter = this@RegionVipIntroFragment.adapter
        }
    }

    // Agreement
    // ----------------------------------------------------------------------------------------------------------------

    private fun setupAgreement() {
        binding.agreement.run {
            // These are the fragment's getString, not the TextView's. Both titles are inserted
            // into the format string and then searched for again to place the spans.
            val termTitle = getString(R.string.vip_intro_terms_encase)
            val privacyTitle = getString(R.string.privacy_policy_encase)
            val sourceText = getFormattedString(
                R.string.vip_intro_agreement_format,
                termTitle,
                privacyTitle
            )
            // indexOf gives -1 when the title is not in the formatted text, so no span is added.
            // The endIndex check also skips an empty title. For example, a title starting at 9
            // with length 7 spans 9 until 16.
            var startIndex = sourceText.indexOf(termTitle)
            var endIndex = startIndex + termTitle.length
            val textContent = SpannableString(sourceText)
            if (startIndex > -1 && endIndex > startIndex) {
                setClickSpan(
                    textContent,
                    startIndex,
                    endIndex,
                    UxResources.textColorLink,
                    false
                ) {
                    // Tapping the terms title sends NoNetworkState.
                    viewModel.process(RegionVipIntroState.NoNetworkState)
                }
            }
            // Only the first occurrence of the privacy title gets the span.
            startIndex = sourceText.indexOf(privacyTitle)
            endIndex = startIndex + privacyTitle.length
            if (startIndex > -1 && endIndex > startIndex) {
                setClickSpan(
                    textContent,
                    startIndex,
                    endIndex,
                    UxResources.textColorLink,
                    false
                ) {
                    // Tapping the privacy title sends IdleState.
                    viewModel.process(RegionVipIntroState.IdleState)
                }
            }
            // Without LinkMovementMethod the click spans would not receive taps. The transparent
            // highlight hides the press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            setText(textContent, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupSubscribe() {
        binding.subscribe.setDebouncingClick {
            // Each debounced subscribe tap sends SuccessState.
            viewModel.process(RegionVipIntroState.SuccessState)
        }
    }

}
