/*
 * Shows wrong-question pages in a ViewPager2 under a MagicIndicator tab strip with three titles
 * taken from string resources. Swipes and page changes pass through one page-change callback. That
 * callback forwards scroll data to the indicator and the tab adapter, saves the selected index,
 * tells the pager adapter and records a stat. Tab clicks go the other way: they move the pager
 * directly, and that in turn fires the same callback. The saved index is read back in initDatas to
 * reopen the last tab, and the callback is registered in initEvents and removed in onDestroyView.
 */
package com.teldara.practise.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.stat.PracticeStat
import com.blankj.utilcode.util.SPUtils
import com.cyvarix.taoliapp.fx.common.util.launchOnClick
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.databinding.PracticeFragmentRealQuestionWrongBookBinding
import com.teldara.practise.ui.activity.RealQuestionWrongRecordActivity
import com.teldara.practise.ui.adapter.RealQuestionTypeTabAdapter
import com.teldara.practise.ui.adapter.RealQuestionWrongBookAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * @description: 真题
 */
class RealQuestionWrongBookFragment :
    BaseFragment<BaseViewModel, PracticeFragmentRealQuestionWrongBookBinding>() {

    /**
     * Created lazily with this fragment's child fragment manager and lifecycle, so the pages it
     * builds belong to this fragment.
     */
    private val realQuestionWrongBookAdapter by lazy {
        RealQuestionWrongBookAdapter(childFragmentManager, lifecycle)
    }
    private val realQuestionTypeTabAdapter by lazy {
        RealQuestionTypeTabAdapter()
    }
    /**
     * Holds the tab titles passed to the tab adapter; initMagicIndicator clears it first so
     * repeated calls do not stack duplicate titles.
     */
    private val tabList = arrayListOf<String>()

    companion object {
        const val TAG = "RealQuestionWrongBookFragment"

        const val REAL_QUESTION = "REAL_QUESTION"
        // The TAG prefix keeps this key apart from other keys in the same REAL_QUESTION preference
        // store.
        const val TAB_INDEX = "${TAG}-tab_index"

        fun newInstance(): RealQuestionWrongBookFragment {
            val args = Bundle()
            val fragment = RealQuestionWrongBookFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Swipes, programmatic setCurrentItem calls and tab clicks all report through this callback,
     * so the indicator, the tab titles and the saved index stay in step with the pager.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.realQuestionGroupCl.magicIndicator.onPageScrollStateChanged(state)

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.realQuestionGroupCl.magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
            // The tab adapter also gets the raw offsets, so the titles can follow a drag and not
            // only a finished selection.
            realQuestionTypeTabAdapter.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
            // Remember the selected tab so it is restored next time
            SPUtils.getInstance(REAL_QUESTION).put(TAB_INDEX, position, true)
            realQuestionWrongBookAdapter.onPageSelected(position)
            PracticeStat.clickPracticeMistakeBookTabSwitch(position)
        }
    }

    private fun enterWrongQuestionRecord() {
        RealQuestionWrongRecordActivity.launch(mActivity)
    }

    private fun handleTabItemClickListener(view: View, position: Int) {
        // Clicks are ignored while the pager adapter reports no pages, so the pager is never sent
        // to an index it cannot show.
        if (!realQuestionWrongBookAdapter.isEmpty()) {
            updateMagicIndicatorSelected(position)
        }
    }

    override fun initDatas() {
        super.initDatas()
        realQuestionWrongBookAdapter.update()
        initTabIndex()
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }
        binding.rightTv.launchOnClick {
            PracticeStat.clickPracticeMistakeRecordWrongRecord()
            enterWrongQuestionRecord()
        }
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        // The listener's position is not an Int, so it is converted before use as a pager index.
        realQuestionTypeTabAdapter.onItemClickListener = { view, position ->
            handleTabItemClickListener(view, position.toInt())
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.viewPager2.adapter = realQuestionWrongBookAdapter
        initMagicIndicator()
        PracticeStat.showPracticeMistakeBook()
    }

    private fun initMagicIndicator() {

        binding.realQuestionGroupCl.magicIndicator.run {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(mActivity)
            realQuestionTypeTabAdapter.attachToNavigator(commonNavigator)
            navigator = commonNavigator
        }

        tabList.run {
            clear()
            add(getString(R.string.practise_question_subject_option_hear))
            add(getString(R.string.practise_question_subject_option_read))
            add(getString(R.string.practice_writing))

            realQuestionTypeTabAdapter.update(this)
        }
    }

    private fun initTabIndex() {
        // SPUtils returns -1 when the key is absent, so on first use the check fails and the pager
        // stays on its first page. A saved 2 reopens the third tab without animation.
        val tabIndex = SPUtils.getInstance(REAL_QUESTION).getInt(TAB_INDEX)
        if (tabIndex >= 0) {
            binding.viewPager2.setCurrentItem(tabIndex, false)
            binding.realQuestionGroupCl.magicIndicator.onPageSelected(tabIndex)
        }
    }

    private fun updateMagicIndicatorSelected(position: Int) {
        PracticeStat.clickPracticeMistakeBookTab(position)
        // The jump is not animated. If the page actually changes, the callback also fires, which
        // saves the index and logs the tab-switch stat besides the tab-click stat above.
        binding.viewPager2.setCurrentItem(position, false)
        realQuestionTypeTabAdapter.updateTitleSelectedColor(position)
        binding.realQuestionGroupCl.magicIndicator.onPageSelected(position)
    }

    override fun processEvents() {
        super.processEvents()
    }

    override fun retryRequest() {
        super.retryRequest()
    }

    override fun onDestroyView() {
        // Unregistering happens before super, while the binding is still usable, so the pager does
        // not keep calling into a fragment whose view is gone.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

}
