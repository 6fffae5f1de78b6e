/*
 * Shows the membership welcome screen with a header image, an expiry line for active members, and
 * a list of social entries whose buttons either open a link or copy an ID. User actions go to
 * VipFeedbackViewModel as events through process, and the view model answers with state and
 * one-shot effects. The state's VipFeedbackEntity fills the banner and the list. The Close effect
 * finishes both this screen and VipIntroActivity, and OpenUrl opens the link. onCreate calls
 * injectActivity before introFrom is read for entrance tracking, and sends Refresh last, after the
 * views and adapter are set up.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipFeedbackActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipFeedbackEntity
import com.cyvarix.taoliapp.fx.common.util.ThirdPartUtils
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity
import app.mapper.isMemberActive
import app.mapper.getMemberVipDateFormatted
import app.prefs.UserCenter
import app.route.injectActivity
import image.ImageLoader

@Route(path = "/app/user/vip/feedback")
class VipFeedbackActivity :
    MviActivity2<VipFeedbackActivityBinding, VipFeedbackState, VipFeedbackEffect, VipFeedbackEvent, VipFeedbackViewModel>() {

    private val viewModelDelegate: VipFeedbackViewModel by viewModels()
    /**
     * Lazy, so the adapter and its click listener are built on the first read of socialAdapter,
     * which happens in setupRecyclerView during onCreate.
     */
    private val adapterDelegate: SocialAdapter by lazy {
        createAdapter()
    }

    /**
     * VipFeedbackActivity$$ARouter$$Autowired sets this from the "intro_from" extra; a missing
     * extra keeps the default, and an empty value turns off entrance tracking in onCreate.
     */
    @Autowired(name = "intro_from")
    @JvmField
    var introFrom: String = "vip-intro-standard"

    @Autowired(name = "from")
    @JvmField
    var entrySource: String = "vip-intro-standard"

    override val bindingInflater: (LayoutInflater) -> VipFeedbackActivityBinding
        get() = VipFeedbackActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        setupTitleBar()
        setupBackButton()
        updateWelcomeHeader()
        updateExpireDate()
        setupRecyclerView()
        // The OK button and system back both go through the view model, so the screen closes only
        // when the Close effect comes back; the top back button in setupBackButton closes
        // directly.
        binding.ok.setDebouncingClicks {
            viewModel.process(VipFeedbackEvent.CloseClick)
        }
        if (introFrom.isNotEmpty()) {
            VipFeedbackTracker.trackEntranceView(introFrom)
        }
        // Asks for the entity; the result reaches onEntityLoaded through the state observer in
        // observeViewStateCustom.
        viewModel.process(VipFeedbackEvent.Refresh)
    }

    override fun onNormalBackPressed() {
        viewModel.process(VipFeedbackEvent.CloseClick)
    }

    override fun renderViewEffect(effect: VipFeedbackEffect) = when (effect) {
        VipFeedbackEffect.Close -> {
            navigateBackToVipIntro()
        }

        is VipFeedbackEffect.OpenUrl -> ThirdPartUtils.openUrlReportingErrors(effect.url)
    }

    override fun observeViewStateCustom() {
        // observeMapped hands the callback only the vipFeedbackEntity part of each state; a null
        // entity is ignored in onEntityLoaded.
        viewModel.viewState.observeMapped(
            this,
            VipFeedbackState::vipFeedbackEntity
        ) {
            onEntityLoaded(it)
        }
    }

    override val viewModel: VipFeedbackViewModel
        get() = viewModelDelegate

    private fun onEntityLoaded(vipFeedbackEntity: VipFeedbackEntity?) {
        vipFeedbackEntity?.also {
            showBanner(it)
            showSocialList(it)
        }
    }

    private fun navigateBackToVipIntro() {
        // Finishing VipIntroActivity as well keeps it from reappearing when this activity closes.
        ActivityUtils.finishActivity(VipIntroActivity::class.java)
        finish()
    }

    private fun setupTitleBar() {
        titleBar?.isVisible = false
        binding.back.showView()
        enableFullScreen()
    }

    private fun updateExpireDate() {
        // The expiry text is filled and shown for active members; otherwise the view stays hidden.
        if (UserCenter.currentUser().isMemberActive()) {
            binding.expireDate.isVisible = true
            binding.expireDate.text = getFormattedString(
                R.string.vip_intro_oral_expire_date,
                UserCenter.currentUser().getMemberVipDateFormatted()
            )
        } else {
            binding.expireDate.isVisible = false
        }
    }

    private fun updateWelcomeHeader() {
        binding.welcome.text = R.string.vip_welcome_to_member.getStringResource()
        // This default image goes into the same header view that showBanner later overwrites with
        // the first banner.
        ImageLoader.with(this)
            .load(R.drawable.vip_member_bg_no_text)
            .override(binding.header.width, binding.header.height)
            .into(binding.header)
    }

    private fun showBanner(vipFeedbackEntity: VipFeedbackEntity) {
        if (vipFeedbackEntity.bannerList.isNotEmpty()) {
            // Only the first banner is used: its id is tracked, and its image replaces the default
            // header.
            VipFeedbackTracker.trackBannerExpose(vipFeedbackEntity.bannerList[0].idCompat)
            ImageLoader.with(this)
                .load(vipFeedbackEntity.bannerList[0].imgUrlCompat2)
                .placeholder(-1)
                .into(binding.header)
        }
    }

    private fun showSocialList(vipFeedbackEntity: VipFeedbackEntity) {
        // An empty list leaves any items already in the adapter in place.
        if (vipFeedbackEntity.socialList.isNotEmpty()) {
            socialAdapter.setList(vipFeedbackEntity.socialList)
        }
    }

    private fun setupBackButton() {
        binding.back.setDebouncingClicks {
            navigateBackToVipIntro()
        }
    }

    private fun createAdapter(): SocialAdapter {
        val adapter = SocialAdapter()
        // Child clicks act only on ThirdPartEntryEntity items; if the link or social ID is blank,
        // the button does nothing, so no event and no tracking call are sent.
        adapter.setOnItemChildClickListener { catAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = catAdapter.getItem(position)
            if (item is ThirdPartEntryEntity) {
                when (view.id) {
                    R.id.tv_invite_session -> {
                        if (!item.linkUrl.isBlank()) {
                            viewModel.process(VipFeedbackEvent.OpenUrl(item.linkUrl))
                            VipFeedbackTracker.trackStartSession()
                        }
                    }

                    R.id.tv_copy_social_id -> {
                        if (!item.socialId.isBlank()) {
                            viewModel.process(VipFeedbackEvent.CopyText(item.socialId))
                            VipFeedbackTracker.trackCopyClick(item.socialName)
                        }
                    }
                }
            }
        }
        return adapter
    }

    val socialAdapter: SocialAdapter
        get() = adapterDelegate

    private fun setupRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = socialAdapter
    }
}
