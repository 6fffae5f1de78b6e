/*
 * Hosts a two-page ViewPager2 of fragments built from routing paths and keeps it in step with the
 * view model's `tabIndex`. Checking a tab sends `TypeChanged` to the view model, and the observed
 * state then checks the matching radio button and moves the pager. The back button opens an exit
 * dialog whose first callback sends `CloseClicked`. The resulting `Dismiss` effect writes a
 * payment result and finishes. `onCreate` must inject the routed fields before anything reads
 * `from`.
 */
package com.cyvarix.taoliapp.user.vip.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course2.RoadmapGate
import app.course2.createVipExitDialog
import app.device.ResultExporter
import app.route.buildPostcardFromPath
import app.route.injectActivity
import app.route.toFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import ui.view.ext.invisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.user.vip.intro.member.MemberVipIntroFragment

@Route(path = "/app/user/vip/intro", extras = 1)
class VipIntroActivity :
    MviActivity2<VipIntroActivityBinding, VipIntroState, VipIntroEffect, VipIntroEvent, VipIntroViewModel>() {
    private val tag: String = "VipIntroActivity"
    override val viewModel by viewModels<VipIntroViewModel>()

    @Autowired(name = "init_page")
    @JvmField
    var initPage: String = "/app/user/vip/intro/merge"

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Lazy, so it is first built when the adapter reads it, after `injectActivity` has set `from`.
     * It always holds two entries, and when the gate is off page 1 is a second merge fragment.
     */
    private val fragments by lazy {
        buildList {
            add(createMergeFragment())
            add(if (RoadmapGate.isEnabled()) createRegionFragment() else createMergeFragment())
        }
    }
    private val pageAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
    }

    override val bindingInflater: (LayoutInflater) -> VipIntroActivityBinding
        get() = VipIntroActivityBinding::inflate

    /**
     * The payment result is set before `finish()`, so the caller receives it.
     */
    override fun renderViewEffect(effect: VipIntroEffect) {
        when (effect) {
            VipIntroEffect.Dismiss -> {
                ResultExporter.setPaymentResult(this, "", "", -1, 0, "")
                finish()
            }
        }
    }

    private fun initViews() {
        titleBar?.isVisible = false
        binding.back.showView()
        binding.tabGroup.showView()
        binding.titleTv.showView()
        enableFullScreen()
    }

    override fun observeViewStateCustom() {
        // Index 0 checks `standard` and any other index checks `region`. For example, index 1
        // checks `region` and jumps to page 1 without animation.
        viewModel.viewState.observeMapped(this, VipIntroState::tabIndex) { index ->
            val isStandard = index == 0
            binding.standard.isChecked = isStandard
            binding.region.isChecked = !isStandard
            binding.vipContainer.setCurrentItem(index, false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Mirrors the result as this activity's own result and forwards it to the fragment on the
        // current page.
        runOnUiThread {
            setResult(resultCode, data)
            fragments[binding.vipContainer.currentItem].onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills `initPage` and `from` from the route extras; `initViews`, the listeners and the
        // lazy fragments all run after it.
        injectActivity()
        initViews()
        setupListeners()
        setupViewPager()

        // The routed page path goes to the view model, whose state then drives the initial tab.
        viewModel.process(VipIntroEvent.InitPageSet(initPage))
    }

    override fun onPause() {
        // The leave event is tracked before `super.onPause()` runs.
        VipIntroAnalytics.INSTANCE.trackLeaveStay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        VipIntroAnalytics.INSTANCE.trackViewPage()
    }

    private fun setupListeners() {
        binding.back.setDebouncingClick {
            createVipExitDialog(
                tag,
                { viewModel.process(VipIntroEvent.CloseClicked) },
                {
                    // If the current page is not a `MemberVipIntroFragment`, or the index is out
                    // of range, this callback does nothing.
                    fragments.getOrNull(binding.vipContainer.currentItem)
                        .let { it as? MemberVipIntroFragment }
                        ?.triggerSubscribeClick()
                }
            ).show(this)
        }

        binding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            val tabIndex = if (checkedId == R.id.standard) 0 else 1
            viewModel.process(VipIntroEvent.TypeChanged(tabIndex))
        }

        // This runs after `initViews` has shown these views, so with the gate off they end up
        // hidden.
        if (!RoadmapGate.isEnabled()) {
            binding.back?.invisible()
            binding.tabGroup?.invisible()
        }
    }

    private fun setupViewPager() {
        binding.vipContainer.apply {
            adapter = pageAdapter
            // Swiping is disabled, so the page changes only through the observed `tabIndex`.
            isUserInputEnabled = false
        }
    }

    private fun createMergeFragment(): Fragment {
        // Both factories pass `from` on under the same "from" key.
        return "/app/user/vip/intro/merge"
            .buildPostcardFromPath()
            .withString("from", from)
            .toFragment()
    }

    private fun createRegionFragment(): Fragment {
        return "/app/user/vip/intro/region"
            .buildPostcardFromPath()
            .withString("from", from)
            .toFragment()
    }
}
