/*
 * Hosts the wrong-record pages in a ViewPager2 under a three-tab MagicIndicator and keeps the
 * pager, indicator and tab adapter in step. Page scroll and selection events flow from
 * onPageChangeCallback to the indicator and tab adapter. Tab clicks flow the other way, moving the
 * pager and recolouring the selected title. The selected page index is saved to SharedPreferences
 * on each selection and restored in initDatas after the pager adapter is updated. The callback is
 * registered in initEvents and unregistered in onDestroyView before the view is torn down.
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
import com.teldara.practise.databinding.PracticeFragmentRealQuestionWrongRecordBinding
import com.teldara.practise.ui.adapter.RealQuestionTypeTabAdapter
import com.teldara.practise.ui.adapter.RealQuestionWrongRecordAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 听口、阅读、写作
 */
class RealQuestionWrongRecordFragment :
    BaseFragment<BaseViewModel, PracticeFragmentRealQuestionWrongRecordBinding>() {

    private val realQuestionWrongRecordAdapter: RealQuestionWrongRecordAdapter by lazy {
        // Receives childFragmentManager and this fragment's lifecycle rather than the activity's.
        RealQuestionWrongRecordAdapter(childFragmentManager, lifecycle)
    }

    private val realQuestionTypeTabAdapter: RealQuestionTypeTabAdapter by lazy {
        RealQuestionTypeTabAdapter()
    }

    /**
     * Titles are cleared before being added, so calling initMagicIndicator again does not
     * duplicate tabs.
     */
    private val tabList = arrayListOf<String>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.viewPager2.adapter = realQuestionWrongRecordAdapter
        initMagicIndicator()
    }

    override fun retryRequest() {
        super.retryRequest()
    }

    override fun initDatas() {
        super.initDatas()
        // update() runs before initTabIndex so the pager has its pages when a saved index is
        // selected. ViewPager2 ignores setCurrentItem while it has no items.
        realQuestionWrongRecordAdapter.update()
        initTabIndex()
    }

    override fun processEvents() {
        super.processEvents()
    }

    private fun initMagicIndicator() {
        val magicIndicator = binding.realQuestionGroupCl.magicIndicator
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(mActivity)
        // The tab adapter is attached to the navigator before the navigator is set on the
        // indicator, and titles are supplied afterwards through update().
        realQuestionTypeTabAdapter.attachToNavigator(commonNavigator)
        magicIndicator.navigator = commonNavigator
        // Title order fixes tab positions 0 to 2, which the pager index, the saved index and the
        // stat calls all use.
        tabList.apply {
            clear()
            add(getString(R.string.practise_question_subject_option_hear))
            add(getString(R.string.practise_question_subject_option_read))
            add(getString(R.string.practice_writing))
        }
        realQuestionTypeTabAdapter.update(tabList)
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

    private fun handleTabItemClickListener(view: View, position: Int) {
        // Clicks do nothing while the pager adapter's isEmpty() returns true, so the pager is
        // never asked for a page it lacks.
        if (!realQuestionWrongRecordAdapter.isEmpty()) {
            updateMagicIndicatorSelected(position)
        }
    }

    private fun updateMagicIndicatorSelected(position: Int) {
        PracticeStat.clickPracticeMistakeRecordTab(position)
        // Jumps without animation, then updates the title colour and the indicator directly.
        binding.viewPager2.setCurrentItem(position, false)
        realQuestionTypeTabAdapter.updateTitleSelectedColor(position)
        val magicIndicator = binding.realQuestionGroupCl.magicIndicator
        magicIndicator.onPageSelected(position)
    }

    /**
     * Created with the fragment, but it reads binding only inside its callbacks. Those run only
     * between registration in initEvents and unregistration in onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val magicIndicator = binding.realQuestionGroupCl.magicIndicator
            magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val magicIndicator = binding.realQuestionGroupCl.magicIndicator
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // The indicator and the tab adapter receive the same scroll offsets, so both follow a
            // swipe.
            realQuestionTypeTabAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val magicIndicator = binding.realQuestionGroupCl.magicIndicator
            magicIndicator.onPageSelected(position)
            // Saves the index with commit set to true, in the REAL_QUESTION store under TAB_INDEX.
            // For example, swiping to the writing page stores 2, and the next initTabIndex reopens
            // it.
            SPUtils.getInstance(REAL_QUESTION).put(TAB_INDEX, position, true)
            PracticeStat.clickPracticeMistakeRecordTabSwitch(position)
        }
    }

    /**
     * 恢复上次保存的tab索引
     */
    private fun initTabIndex() {
        // SPUtils.getInt returns -1 when the key was never written. On a first open the check then
        // skips restoring and the pager stays on page 0.
        val index = SPUtils.getInstance(REAL_QUESTION).getInt(TAB_INDEX)
        if (index >= 0) {
            binding.viewPager2.setCurrentItem(index, false)
            val magicIndicator = binding.realQuestionGroupCl.magicIndicator
            magicIndicator.onPageSelected(index)
        }
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView so the callback stops touching binding once the
        // view is gone.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "RealQuestionWrongRecordFragment"

        /**
         * Name of the SharedPreferences file that holds TAB_INDEX.
         */
        const val REAL_QUESTION = "REAL_QUESTION"

        // 记录viewPager2滑动的index
        const val TAB_INDEX = TAG + "-tab_index"
        fun newInstance(): RealQuestionWrongRecordFragment {
            return RealQuestionWrongRecordFragment()
        }
    }
}
