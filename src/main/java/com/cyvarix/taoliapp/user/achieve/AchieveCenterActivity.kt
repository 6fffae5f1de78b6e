/*
 * Shows the achievement center screen: a header with the current user's avatar, nickname and
 * earned-certificate count, above two tabs that page between a certificate fragment and a medal
 * fragment. On create, routing extras are injected, a RefreshRequested event is sent to the view
 * model, and the views are built. State changes then flow back through observeViewStateCustom,
 * which redraws the header fields. The tab to open first comes from the injected tabIndex, so
 * injection has to run before setupViewPager reads it.
 */
package com.cyvarix.taoliapp.user.achieve

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserAchievementCenterActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.highlightText
import com.cyvarix.taoliapp.fx.common.util.setSingleClickListener
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.user.achieve.certificate.CertificateResultFragment
import com.cyvarix.taoliapp.user.achieve.medal.MedalFragment
import image.ImageLoader

@Route(path = "/app/user/achievement-center", extras = 1)
class AchieveCenterActivity : MviActivity2<UserAchievementCenterActivityBinding, AchieveCenterState, AchieveCenterViewEffect, AchieveCenterEvent, AchieveCenterViewModel>() {

    override val viewModel: AchieveCenterViewModel by viewModels()

    /**
     * Filled by ARouter.inject in onCreate from the tab_index extra; it is an adapter position, so
     * 0 opens the certificate page and 1 the medal page.
     */
    @Autowired(name = "tab_index")
    @JvmField
    var tabIndex: Int = 0

    /**
     * This order fixes the page positions and must match titles, since the mediator labels tab i
     * with titles[i]; the adapter hands back these same instances rather than creating new ones.
     */
    private val fragments by lazy { mutableListOf<Fragment>(CertificateResultFragment(), MedalFragment()) }
    val adapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }
    val titles by lazy { arrayOf(R.string.achieve_result_certificate.getStringResource(), R.string.achieve_medal.getStringResource()) }

    override val bindingInflater: (LayoutInflater) -> UserAchievementCenterActivityBinding = UserAchievementCenterActivityBinding::inflate

    override fun renderViewEffect(effect: AchieveCenterViewEffect) {
        when (effect) {
            else -> {

            }
        }
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeState(this, AchieveCenterState::userEntity) {
            binding.run {
                it?.run {
                    ImageLoader.with(this@AchieveCenterActivity).loadUrl(avatarUrl).into(sivAvatar)
                    tvUserNickname.text = nickname
                }
            }
        }
        // Negative counts are skipped; for a count of 3 the string resource is formatted with 3
        // and the substring "3" is highlighted.
        viewModel.viewState.observeState(this, AchieveCenterState::certificateCount) {
            if (it >= 0) {
                binding.tvObtainAchieve.text = getFormattedString(R.string.achieve_earned_certificates, it)
                    .highlightText(Color.parseColor("#FFB433"), it.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews so that tabIndex holds the routed value when the pager is
        // positioned.
        ARouter.getInstance().inject(this)
        viewModel.process(AchieveCenterEvent.RefreshRequested(true))
        setupViews()
        AchieveCenterTracker.trackCertificatePageView()
    }

    fun disableTabTooltip(tab: TabLayout.Tab) {
        tab.view.isLongClickable = false
        // tooltipText exists only from API 26 (O), so older devices rely on disabling long clicks
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.tooltipText = ""
        }
    }

    fun setupViews() {
        initTitle()
        setupViewPager()
    }

    fun initTitle() {
        // The base title bar is hidden in favour of a full-screen header with its own back button,
        // which closes the activity.
        titleBar?.isVisible = false
        this.enableFullScreen()
        hideTitleBar()
        binding.ivBack.showView()
        binding.ivBack.setSingleClickListener {
            finish()
        }
        ImageLoader.with(this).loadDrawable(R.drawable.pkg_bg).into(binding.headBg)
    }

    fun setupViewPager() {
        binding.vp2.adapter = adapter
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        binding.vp2.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.vp2) { tab, i ->
            tab.text = titles[i]

        }.attach()
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        val tabCount = binding.tabLayout.tabCount

        var c = 0
        while (c <= tabCount) {
            binding.tabLayout.getTabAt(c)?.let {
                disableTabTooltip(it)
            }
            c++
        }
        // With smoothScroll false the pager jumps straight to the routed tab without animating
        // through earlier pages.
        binding.vp2.setCurrentItem(tabIndex, false)
    }
}
