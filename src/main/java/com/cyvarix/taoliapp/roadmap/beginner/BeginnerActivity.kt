/*
 * Hosts a six-step beginner guide in a ViewPager2 that the user cannot swipe, so pages change only
 * when the view model emits a ShowMessage effect whose code is used as the page index. A
 * page-change callback keeps a title and a read-only seekbar showing progress over the first five
 * pages and hides them on the last. Leaving the guide, either through the back icon or a Proceed
 * effect, goes through repostAndFinish. That method may post a sticky EventBus event chosen by
 * fromAction, then finishes the activity.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.BeginnerActivityBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setSafeClickListener
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment
import org.greenrobot.eventbus.EventBus
import app.route.RouterExt

@Route(
    path = "/app/beginner-guide",
    extras = 1
)
class BeginnerActivity : MviActivity2<BeginnerActivityBinding, BeginnerState, BeginnerEffect, BeginnerEvent, BeginnerViewModel>() {

    /**
     * Defaults to -1 when no from_action value is injected; only 1 and 2 make repostAndFinish post
     * an event.
     */
    @Autowired(name = "from_action")
    @JvmField
    var fromAction: Int = -1

    override val bindingInflater: (LayoutInflater) -> BeginnerActivityBinding
        get() = BeginnerActivityBinding::inflate

    override val viewModel: BeginnerViewModel by viewModels()

    private val adapter by lazy { createAdapter(this) }

    /**
     * The same list supplies both the adapter's item count and the progress math in
     * onPageSelected, so adding or removing a step changes both.
     */
    private val fragments by lazy { createFragments() }

    private fun initViewPager() {
        binding.vpContainer.adapter = adapter
        // With swiping disabled, the only code here that moves between pages is setCurrentItem in
        // renderViewEffect.
        binding.vpContainer.isUserInputEnabled = false
        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The last page is the end screen, so index size - 1 (5) hides the progress group
                // and the counter covers the other five steps. For example, position 2 shows "3/5"
                // with seekbar max 5 and progress 3, and position 0 shows "1/5".
                binding.progressGroup.isVisible = position != fragments.size - 1
                if (position != fragments.size - 1) {
                    binding.tvTitle.text = "${position + 1}/${fragments.size - 1}"
                    binding.seekbar.max = fragments.size - 1
                    binding.seekbar.progress = (position + 1)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first in onCreate, before the click handler that reads fromAction is
        // attached.
        RouterExt.inject(this)
        setBackPressedType(0)
        initViews()
        initViewPager()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        enableFullScreen()
        hideTitleBar()
        binding.ivBack.showView()

        // Consuming every touch makes the seekbar display-only, so only the page callback sets its
        // progress.
        binding.seekbar.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }

        // 返回
        binding.ivBack.setSafeClickListener {
            // Records the page index the user was on when closing.
            BeginnerGuideTracker.trackGuideClose(binding.vpContainer.currentItem)
            repostAndFinish()
        }
    }

    override fun observeViewStateCustom() {

    }

    override fun renderViewEffect(effect: BeginnerEffect) {
        when (effect) {
            is BeginnerEffect.ShowMessage -> {
                // The effect's code is used directly as the page index, with no animation; when
                // the page changes, onPageSelected updates the progress views.
                binding.vpContainer.setCurrentItem(effect.code, false)
            }
            is BeginnerEffect.Proceed -> {
                repostAndFinish()
            }
        }
    }

    private fun repostAndFinish() {
        LogHelper.logInfo("repostAction: fromAction=$fromAction")
        // Sticky posts keep the event for subscribers that register after this activity has
        // finished; any other value, including the default -1, posts nothing.
        when (fromAction) {
            1 -> EventBus.getDefault().postSticky(EventCenter.BEGINNER_REPOST_USER_SELECTIVE_LEVEL_NEW_HAND())
            2 -> EventBus.getDefault().postSticky(EventCenter.BEGINNER_REPOST_EVALUATE_GUIDE_SKIP())
        }
        this.finish()
    }

    companion object {

        private fun BeginnerActivity.createAdapter(
            activity: BeginnerActivity
        ): FragmentStateAdapter {
            return object : FragmentStateAdapter(activity) {

                override fun getItemCount(): Int {
                    return fragmentsOf(activity).size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the instance already held in the fragments list rather than
                    // constructing a new one; positions outside 0..5 throw.
                    return fragmentsOf(activity).getOrNull(position) ?: throw IndexOutOfBoundsException()
                }
            }
        }

        private fun BeginnerActivity.createFragments(): List<WrapperFragment<out ViewBinding, out WrapperViewModel>> {
            return listOf(
                BeginnerStep0IntroFragment(),
                BeginnerStep1MergeFragment(),
                BeginnerStep2ExplainFragment(),
                BeginnerStep3WriteFragment(),
                BeginnerStep4EvaluateFragment(),
                BeginnerStep5EndFragment()
            )
        }

        private fun BeginnerActivity.noOp() {

        }

        private fun fragmentsOf(activity: BeginnerActivity): List<WrapperFragment<out ViewBinding, out WrapperViewModel>> {
            return activity.fragments
        }
    }
}
