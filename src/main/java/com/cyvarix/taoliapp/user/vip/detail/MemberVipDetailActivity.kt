/*
 * Shows the VIP member detail page: a member card with avatar, name, id, VIP type and validity
 * date, a grid of benefits, and a web view whose address comes from the VIP tag. Taps on the
 * title's right button, the renew button and the pay dialog become MemberVipAction values passed
 * to MemberVipDetailViewModel.process. The view state is observed one field or field group at a
 * time through the observeMapped helpers. One-shot MemberVipEffect values are handled in
 * renderViewEffect, which shows loading, toasts or the pay dialog, or opens web, feedback and pay
 * routes. Results returned with request code 0 come back as a Failure action.
 */
package com.cyvarix.taoliapp.user.vip.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.localizedPath
import app.mapper.isForeverVip
import app.mapper.isMemberActive
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import app.vip.ui.VipUiRender
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipMemberDetailActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setViewVisibleInTopActivity
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.vip.purchase.MemberVipPayDialog
import image.ImageLoader

/**
 * @desc：会员中心详情页的 Activity 实现。
 */
@Route(path = "/app/user/vip/detail/standard", extras = 1)
class MemberVipDetailActivity :
    MviActivity2<VipMemberDetailActivityBinding, MemberVipDetailState, MemberVipEffect, MemberVipAction, MemberVipDetailViewModel>() {

    private val logTag = "MemberVipDetailActivity"

    override val viewModel: MemberVipDetailViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> VipMemberDetailActivityBinding
        get() = VipMemberDetailActivityBinding::inflate

    /**
     * Created lazily, on the first ShowProducts effect. Its callbacks map agreement to Loaded,
     * upgrade to Purchased with the chosen product, and privacy to Restore. Closing the dialog
     * records the floating-close analytics event.
     */
    val payDialog by lazy {
        MemberVipPayDialog(object : MemberVipPayDialog.PayActionListener {
            override fun onAgreementClick() {
                viewModel.process(MemberVipAction.Loaded)
            }

            override fun onUpgradeClick(payProduct: VipProductEntity) {
                viewModel.process(MemberVipAction.Purchased(payProduct))
            }

            override fun onPrivacyClick() {
                viewModel.process(MemberVipAction.Restore)
            }
        }).apply {
            onDisappear = {
                VipDetailAnalytics.INSTANCE.trackClickFloatingClose()
            }
        }
    }

    val benefitAdapter by lazy { MemberVipBenefitAdapter() }

    /**
     * Turns off title bar transparency and shows the title container and the content. It then sets
     * a bold 14-size right title coloured with the standard title text colour.
     */
    private fun setupTitleBar() {
        setTitleBarTransparent(false)
        titleBarContainer?.setViewVisibleInTopActivity()
        binding.content.setViewVisibleInTopActivity()
        setTitleBarTitle(R.string.vip_detail_title)
        titleBar?.run {
            rightView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setRightTitle(R.string.vip_detail_right_title)
            setRightTitleSize(1, 14f)
            setRightTitleColor(UxResources.textColorTitle)
        }
    }

    /**
     * Both clicks are debounced: the right title sends Refresh and the renew button sends Reset.
     */
    private fun setupClickListeners() {
        titleBar?.rightView?.setDebouncingClick {
            viewModel.process(MemberVipAction.Refresh)
        }
        binding.renew.setDebouncingClick {
            viewModel.process(MemberVipAction.Reset)
        }
    }

    /**
     * The return event is tracked before super, so it is logged ahead of the default back
     * handling.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        VipDetailAnalytics.INSTANCE.trackClickReturn()
        super.onLeftClick(titleBar)
    }

    /**
     * Leave-stay is tracked on every pause and page view on every resume, so each foreground
     * period produces one pair of events.
     */
    override fun onPause() {
        VipDetailAnalytics.INSTANCE.trackLeaveStay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        VipDetailAnalytics.INSTANCE.trackViewPage()
    }

    /**
     * Called once from onCreate. Each call would add another item decoration and so stack the
     * spacing.
     */
    fun setupBenefits() {
        binding.memberScroller.showView()
        val benefitsRecycler = binding.benefitsList
        benefitsRecycler.adapter = benefitAdapter
        benefitsRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing = dpToPx(15)
            val halfSpacing = spacing / 2

            // With spanCount 3 and single-span items, index 0 gets left 0 and right half, index 1
            // gets half on both sides, and index 2 gets left half and right 0 (because 2+1 >= 3).
            // Outer edges stay flush and inner gaps add up to one full spacing. Every item, the
            // first row included, gets a top offset of spacing.
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // The `as` casts throw ClassCastException unless the list uses a
                // GridLayoutManager.
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                // Horizontal spacing
                outRect.left = if (layoutParams.spanIndex == 0) 0 else halfSpacing
                val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                outRect.right = if (layoutParams.spanIndex + layoutParams.spanSize >= spanCount) 0 else halfSpacing
                // Vertical spacing
                outRect.top = spacing
            }
        })
        benefitAdapter.setOnItemClickListener { _, _, _ ->
        }

        // The benefits web view loads without showing its progress indicator.
        binding.benefitWeb.isProgressIndicatorVisible = false
    }

    /**
     * 监听会员权益及权益页面地址变化。
     */
    fun observeBenefits() {
        // Benefits are copied into a mutable list before being handed to the adapter's setList.
        // The VIP tag is turned into a membership URL by VipUiRender and loaded into the web view.
        viewModel.viewState.observeMapped1(
            this, MemberVipDetailState::benefits
        ) { benefits ->
            benefitAdapter.setList(benefits.toMutableList())
        }
        viewModel.viewState.observeMapped1(
            this, MemberVipDetailState::vipTag
        ) { vipTag ->
            binding.benefitWeb.loadUrl(VipUiRender.buildMembershipUrl(vipTag))
        }
    }

    /**
     * 监听用户信息变化。
     */
    @SuppressLint("SetTextI18n")
    fun observeUserInfo() {
        // The three user fields are observed together. Avatar, name and the "ID: " label are all
        // refreshed from one callback. The avatar is a 40dp image with 20dp corner radius, and the
        // default avatar is used both while loading and on error.
        viewModel.viewState.observeMapped3(
            this,
            MemberVipDetailState::userAvatarUrl,
            MemberVipDetailState::username,
            MemberVipDetailState::userId
        ) { avatarUrl, username, userId ->
            ImageLoader.with(this)
                .load(avatarUrl)
                .cornerRadius(dpToPx(20))
                .placeholder(UxResources.defaultAvatarDrawable)
                .error(UxResources.defaultAvatarDrawable)
                .size(dpToPx(40))
                .into(binding.avatar)

            binding.name.text = username
            binding.userId.text = "ID: $userId"
        }
    }

    /**
     * 监听 VIP 状态变化。
     */
    fun observeVipState() {
        // The validity date is inserted into the validity prefix string resource.
        viewModel.viewState.observeMapped1(
            this, MemberVipDetailState::vipDate
        ) { vipDate ->
            binding.validDate.text = getFormattedString(
                R.string.mine_vip_validity_date_desc_prefix, vipDate
            )
        }
        // The displayed type name comes from VipUiRender using both the state and the trial name.
        // bindVipInfo then styles the whole card for the same state value.
        viewModel.viewState.observeMapped2(
            this, MemberVipDetailState::vipTagState, MemberVipDetailState::vipTrialName
        ) { vipState, vipTrialName ->
            val targetVipName = VipUiRender.getVipTrialName(vipState, vipTrialName)
            binding.vipTypeName.text = targetVipName

            bindVipInfo(vipState)
        }
    }

    override fun renderViewEffect(effect: MemberVipEffect) {
        when (effect) {
            is MemberVipEffect.SetLoading -> {
                if (effect.show)
                    showLoadingDialog()
                else
                    hideLoadingDialog()
            }

            is MemberVipEffect.ShowToast -> {
                // Blank or empty toast text is dropped without showing anything.
                effect.text
                    .takeUnless { it.isBlank() }
                    ?.run { this@MemberVipDetailActivity.showToastAtLeastNs(this) }
            }

            // The Dismiss effect opens the VIP feedback route, tagged with the "vip-detail"
            // source.
            MemberVipEffect.Dismiss -> {
                AppRoutes.UserRoutes.VipRoutes.VipFeedbackRoutes.navigate(from = "vip-detail")
            }

            is MemberVipEffect.ShowProducts -> {
                payDialog.show(effect.products)
            }

            is MemberVipEffect.ShowUrl -> {
                // ShowUrl and OpenUrl both localise the URL before opening the web route. They
                // differ only in the title: user agreement for one, privacy policy for the other.
                AppRoutes.WebRoutes.navigate(
                    url = effect.url.localizedPath(),
                    title = R.string.user_agreement.getStringResource(),
                    from = "vip-detail"
                )
            }

            is MemberVipEffect.OpenUrl -> {
                AppRoutes.WebRoutes.navigate(
                    url = effect.url.localizedPath(),
                    title = R.string.privacy_policy.getStringResource(),
                    from = "vip-detail"
                )
            }

            is MemberVipEffect.BuyProduct -> {
                // isPurchaseVip is true when the product's typeTag is a forever VIP. The entity id
                // and the productId are passed as separate pay parameters. The pay dialog is
                // dismissed after navigation is requested.
                AppRoutes.PayRoutes.navigatePay(
                    "vip-detail",
                    3,
                    isPurchaseVip = effect.product.typeTag.isForeverVip(),
                    ixrotorProductId = effect.product.id,
                    payProductId = effect.product.productId,
                    payPrice = effect.product.payPrice
                ).run {
                    payDialog.dismiss()
                }
            }
        }
    }

    override fun observeViewStateCustom() {
        observeUserInfo()
        observeVipState()
        observeBenefits()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with a non-null intent is handled. If the extras are null, nothing
        // is sent.
        if (requestCode == 0 && data != null) {
            val bundle = data.extras
            bundle?.run {
                // Bundle.getInt yields 0 when "code" is absent, and a missing message becomes an
                // empty string.
                val code = getInt("code")
                val message = getString("message").orEmpty()
                viewModel.process(MemberVipAction.Failure(code, message))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()

        // Users for whom isPaidMember() is false get a warning log and finish() is called.
        if (!UserCenter.currentUser.isPaidMember()) {
            "onCreate: trial vip and finish".logWarning(logTag)
            finish()
        }
        setupTitleBar()
        setupBenefits()
        setupClickListeners()
        // INVISIBLE keeps the renew button's layout space for active members, while inactive
        // members see the button.
        binding.renew.visibility = if (UserCenter.currentUser.isMemberActive()) View.INVISIBLE else View.VISIBLE

        viewModel.process(MemberVipAction.Cancel)
    }


    /**
     * Delegates all card styling for the given level to VipUiRender, which receives every card
     * view, including the renew button and the medal.
     */
    fun bindVipInfo(vipType: Int) {
        VipUiRender.bindMemberCard(
            level = vipType,
            nameView = binding.name,
            idView = binding.userId,
            stateView = binding.state,
            vipTypeView = binding.vipTypeName,
            validDateView = binding.validDate,
            renewView = binding.renew,
            vipInfoBg = binding.vipInfoBg,
            medal = binding.medal
        )
    }
}
