/*
 * Shows a collection screen with a ViewPager2 of pages and a MagicIndicator tab strip titled
 * hearing, reading and writing. One page-change callback forwards the pager's scroll and selection
 * events to the indicator and the tab adapter. It also stores each selected index in the
 * REAL_QUESTION preferences, so a later visit reopens that tab. Tab taps go the other way and move
 * the pager directly. The callback is registered in initEvents and removed in onDestroyView.
 */
package com.teldara.practise.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.stat.PracticeStat
import com.blankj.utilcode.util.SPUtils
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeFragmentRealQuestionFavoriteBinding
import com.teldara.practise.ui.adapter.RealQuestionFavoriteAdapter
import com.teldara.practise.ui.adapter.RealQuestionTypeTabAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RealQuestionFavoriteFragment :
    BaseFragment<BaseViewModel, PracticeFragmentRealQuestionFavoriteBinding>() {
    /**
     * Built lazily from childFragmentManager and lifecycle; initViews attaches it to the pager and
     * initDatas calls update on it.
     */
    private val realQuestionFavoriteAdapter: RealQuestionFavoriteAdapter by lazy {
        RealQuestionFavoriteAdapter(
            childFragmentManager,
            lifecycle
        )
    }
    private val realQuestionTypeTabAdapter: RealQuestionTypeTabAdapter by lazy { RealQuestionTypeTabAdapter() }
    /**
     * Tab titles in display order; this order must match the page order, because a tapped tab
     * position is passed straight to setCurrentItem.
     */
    private val tabList = arrayListOf<String>()
    /**
     * Bridges ViewPager2 events to the indicator and the tab adapter; it reads binding, so it must
     * not fire after the view is destroyed.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.realQuestionGroupCl.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.realQuestionGroupCl.magicIndicator
                .onPageScrolled(position, positionOffset, positionOffsetPixels)
            realQuestionTypeTabAdapter.onPageScrolled(
                position, positionOffset, positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
            // Saves the page under TAB_INDEX with the commit flag set, so initTabIndex can restore
            // it. The stat is recorded on every selection, including ones caused by a programmatic
            // setCurrentItem.
            SPUtils.getInstance(REAL_QUESTION).put(TAB_INDEX, position, true)
            PracticeStat.clickPracticeCollectTabSwitch(position)
        }
    }

    companion object {
        const val TAG = "RealQuestionFavoriteFragment"
        const val REAL_QUESTION = "REAL_QUESTION"
        /**
         * Resolves to "RealQuestionFavoriteFragment-tab_index" in the REAL_QUESTION preference
         * file.
         */
        const val TAB_INDEX = "$TAG-tab_index"
        fun newInstance(): RealQuestionFavoriteFragment {
            val args = Bundle()

            val realQuestionFavoriteFragment = RealQuestionFavoriteFragment()
            realQuestionFavoriteFragment.arguments = args
            return realQuestionFavoriteFragment
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.viewPager2.adapter = realQuestionFavoriteAdapter
        initMagicIndicator()
        PracticeStat.showPracticeCollectTab()
    }

    override fun processEvents() {
        super.processEvents()
    }

    override fun initDatas() {
        super.initDatas()
        realQuestionFavoriteAdapter.update()
        initTabIndex()
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        realQuestionTypeTabAdapter.onItemClickListener = { view, position ->
            handleTabItemClickListener(view, position)
        }
    }

    /**
     * 网络请求失败
     */
    override fun retryRequest() {
        super.retryRequest()
    }

    override fun onDestroyView() {
        // Unregistering before super keeps the callback, which touches binding, from running once
        // the view is gone.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    private fun handleTabItemClickListener(view: View, position: Int) {
        // Tab taps are ignored while the pager adapter reports itself empty.
        if (!realQuestionFavoriteAdapter.isEmpty()) {
            updateMagicIndicatorSelected(position)
        }
    }

    private fun initMagicIndicator() {
        binding.realQuestionGroupCl.magicIndicator.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(mActivity)
            realQuestionTypeTabAdapter.attachToNavigator(commonNavigator)
            navigator = commonNavigator
            // Cleared first so that a repeated call does not append the three titles a second
            // time.
            tabList.clear()
            tabList.add(getString(R.string.practise_question_subject_option_hear))
            tabList.add(getString(R.string.practise_question_subject_option_read))
            tabList.add(getString(R.string.practice_writing))
            realQuestionTypeTabAdapter.update(tabList)
        }
    }

    private fun initTabIndex() {
        // SPUtils returns -1 when nothing was saved, so the check skips restoring on a first
        // visit; a saved 2 opens the third tab without animation.
        val tabIndex = SPUtils.getInstance(REAL_QUESTION).getInt(TAB_INDEX)
        if (tabIndex >= 0) {
            binding.run {
                viewPager2.setCurrentItem(tabIndex, false)
                realQuestionGroupCl.magicIndicator.onPageSelected(tabIndex)
            }
        }
    }

    private fun updateMagicIndicatorSelected(position: Int) {
        PracticeStat.clickPracticeCollectTab(position)
        // With smoothScroll false the pager jumps straight to the page. If that page is already
        // current, the pager raises no selection event, so the title colour and the indicator are
        // updated here directly.
        binding.viewPager2.setCurrentItem(position, false)
        realQuestionTypeTabAdapter.updateTitleSelectedColor(position)
        binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
    }
}
