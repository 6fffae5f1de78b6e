/*
 * Shows a three-tab record screen: a ViewPager2 of pages from RealQuestionDoingRecordAdapter, with
 * a MagicIndicator tab strip driven by RealQuestionTypeTabAdapter. The page-change callback
 * forwards swipe progress to the indicator and the tab adapter, stores the selected index in the
 * REAL_QUESTION preferences and logs the switch. initDatas fills the pages and reads the stored
 * index back, so a return visit reopens the last tab. Tab clicks jump the pager directly and keep
 * the indicator and title colors in step.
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
import com.teldara.practise.databinding.PracticeFragmentRealQuestionDoingRecordBinding
import com.teldara.practise.ui.adapter.RealQuestionDoingRecordAdapter
import com.teldara.practise.ui.adapter.RealQuestionTypeTabAdapter

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RealQuestionDoingRecordFragment : BaseFragment<BaseViewModel, PracticeFragmentRealQuestionDoingRecordBinding>() {
    companion object {
        const val TAG = "RealQuestionDoingRecordFragment"
        const val REAL_QUESTION = "REAL_QUESTION"
        /**
         * Prefixed with TAG so the key stays distinct inside the REAL_QUESTION preference file.
         */
        const val TAB_INDEX = "$TAG-tab_index"
        
        fun newInstance(): RealQuestionDoingRecordFragment {
            val args = Bundle()
            val fragment = RealQuestionDoingRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * The pages are child fragments tied to this fragment's childFragmentManager and lifecycle,
     * not the activity's.
     */
    private val realQuestionDoingRecordAdapter by lazy {
        RealQuestionDoingRecordAdapter(childFragmentManager, lifecycle)
    }
    
    private val realQuestionTypeTabAdapter by lazy {
        RealQuestionTypeTabAdapter()
    }
    
    /**
     * Tab titles; the list is cleared before it is filled so a repeated initMagicIndicator does
     * not duplicate tabs.
     */
    private val tabList = ArrayList<String>()
    
    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.realQuestionGroupCl.magicIndicator.onPageScrollStateChanged(state)
        }
        
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.realQuestionGroupCl.magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
            // The tab adapter also gets fractional offsets, so titles can follow a partial swipe.
            realQuestionTypeTabAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
        
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
            // The true flag commits synchronously, so the index is written before the call
            // returns.
            SPUtils.getInstance(REAL_QUESTION).put(TAB_INDEX, position, true)
            PracticeStat.clickPracticeRecordTabSwitch(position)
        }
    }
    
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        
        binding.viewPager2.adapter = realQuestionDoingRecordAdapter
        initMagicIndicator()
        
        PracticeStat.showPracticeRecordTab()
    }
    
    private fun initMagicIndicator() {
        val magicIndicator = binding.realQuestionGroupCl.magicIndicator
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        
        // The tab adapter is attached before the navigator is handed to the indicator.
        val commonNavigator = CommonNavigator(mActivity)
        realQuestionTypeTabAdapter.attachToNavigator(commonNavigator)
        
        //设置导航器
        magicIndicator.navigator = commonNavigator
        
        //初始化list
        tabList.clear()
        // This order sets the tab positions: 0 hearing, 1 reading, 2 writing; the stored index and
        // the stat calls use these positions.
        tabList.add(getString(R.string.practise_question_subject_option_hear))
        tabList.add(getString(R.string.practise_question_subject_option_read))
        tabList.add(getString(R.string.practice_writing))
        
        //设置数据
        realQuestionTypeTabAdapter.update(tabList)
    }
    
    override fun initDatas() {
        super.initDatas()
        // Pages are filled before the index is restored, so setCurrentItem has a page to move to.
        realQuestionDoingRecordAdapter.update()
        initTabIndex()
    }
    
    private fun initTabIndex() {
        val tabIndex = SPUtils.getInstance(REAL_QUESTION)
            .getInt(TAB_INDEX)
        // SPUtils getInt returns -1 when nothing is stored, so on a first visit the pager stays on
        // page 0; with 2 stored, it jumps straight to the writing page.
        if (tabIndex >= 0) {
            // No smooth scroll; the indicator is updated here directly instead of relying only on
            // the page callback.
            binding.viewPager2.setCurrentItem(tabIndex, false)
            binding.realQuestionGroupCl.magicIndicator.onPageSelected(tabIndex)
        }
    }
    
    override fun initEvents() {
        super.initEvents()
        
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }
        
        // Paired with the unregister call in onDestroyView.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        
        //tab选项卡点击事件
        realQuestionTypeTabAdapter.onItemClickListener = { view, position ->
            handleTabItemClickListener(view, position)
        }
    }
    
    // 处理tab选项卡点击切换事件
    private fun handleTabItemClickListener(view: View, position: Int) {
        //适配器为空时不做操作
        if (!realQuestionDoingRecordAdapter.isEmpty()) {
            // Clicks are ignored while the pager adapter has no pages.
            updateMagicIndicatorSelected(position)
        }
    }
    
    private fun updateMagicIndicatorSelected(position: Int) {
        PracticeStat.clickPracticeRecordTab(position)
        // If the page changes, ViewPager2 also fires onPageSelected, so the callback stores the
        // index and logs a switch event on top of the click event above.
        binding.viewPager2.setCurrentItem(position, false)
        realQuestionTypeTabAdapter.updateTitleSelectedColor(position)
        binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
    }
    
    override fun processEvents() {
        super.processEvents()
    }
    
    override fun onDestroyView() {
        // Done before super so the binding is still available.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }
    
    override fun retryRequest() {
        super.retryRequest()
    }
}
