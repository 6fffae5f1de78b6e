/*
 * Shows mock exams grouped by HSK level as swipeable pages under a row of level tabs. The view
 * model's mockExamLiveData is requested in initDatas and again in retryRequest, and each result
 * goes to onMockDataLoaded. That method fills the tab titles, rebuilds one list fragment per
 * level, then picks the starting page. One ClipTitleAdapter serves the navigator setup, the tab
 * click handler and the page callback, which keeps the tabs, indicator and pager in step. The
 * userInteracted flag tells user-driven page changes apart from programmatic ones, and only the
 * position of a user-driven change is saved through SubjectCacheUtil.
 */
package com.cyvarix.taoliapp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityCourseMockExamBinding
import com.cyvarix.taoliapp.ui.fragment.CourseMockExamListFragment
import com.cyvarix.taoliapp.viewmodel.CourseMockExamViewModel
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter
import app.navigator.ClipTitleAdapter
import app.prefs.UserCenter
import app.route.injectActivity
import com.teldara.subject.bean.CourseMockExamBean
import com.teldara.subject.bean.CourseMockExamHskLevelBean
import com.teldara.subject.util.SubjectCacheUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.strings.StringResources

@Route(path = "/subject/mocktest")
class CourseMockExamActivity :
    TitleBarBaseActivity<CourseMockExamViewModel, ActivityCourseMockExamBinding>() {

    /**
     * Replaced on every data load that has levels and papers; null until the first such load.
     */
    private var pagerAdapter: BaseFragmentStateAdapter? = null
    private var userInteracted: Boolean = false // 是否因为主动切换过页面

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The same instance is reused by setupNavigator, the click listener and the page callback.
     */
    private val navigatorAdapter by lazy {
        createNavigatorAdapter()
    }

    /**
     * One fragment per HSK level, in hskLevels order; cleared and refilled on each load.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    private fun createNavigatorAdapter(): ClipTitleAdapter {
        return ClipTitleAdapter()
    }

    /**
     * The flag is set before scrolling so that the onPageSelected caused by this tab click saves
     * the position as the user's choice.
     */
    private fun onItemClicked(view: View, pos: Int) {
        userInteracted = true
        selectPage(pos)
    }

    /**
     * The starting page is chosen only after setupPager has given the pager its new adapter, so
     * the index refers to the new pages.
     */
    private fun onMockDataLoaded(mockExamListBean: CourseMockExamBean) {
        updateTitles(mockExamListBean.hskLevels )
        setupPager(mockExamListBean)
        scrollToInitialPage(mockExamListBean)
    }

    private fun scrollToInitialPage(mockExamListBean: CourseMockExamBean) {
        val levels = mockExamListBean.hskLevels
        // The last entry of the level list, or -1 when the list is null or empty; for example, [1,
        // 2, 3, 4, 5, 6] gives 6.
        val maxHskLevel = levels?.firstOrNull()?.let { levels.last() } ?: -1
        // The level from the response wins, then the user's grade code, and otherwise -1.
        val currentHskGrade =
            mockExamListBean.currentLevel ?: UserCenter.currentUser?.ixrotorGradeCode ?: -1
        val collectInformationGrade =
            UserCenter.currentUser?.collectInformationGrade ?: -1

        // With no levels there is nothing to choose from, so the current page is left alone.
        if (maxHskLevel == -1) return

        // A saved position is used only if it is set and below maxHskLevel; with levels 1 to 6, a
        // saved 2 opens the third page, while a saved 6 is ignored.
        val startIndex = SubjectCacheUtil.getUserSelectHskGradePosition().let {
            if (it != -1 && it < maxHskLevel) {
                return@let it
            }
            return@let -1
        }

        if (startIndex != -1) {
            binding.vpMockExam.setCurrentItem(startIndex, false)
            return
        }

        // A grade is a level number, so it is shifted to a zero-based index: grade 3 opens index
        // 2, and grade 0 is clamped to index 0.
        if (currentHskGrade != -1 && currentHskGrade <= maxHskLevel) {
            val index = currentHskGrade - 1
            binding.vpMockExam.setCurrentItem(maxOf(0, index), false)
            return
        }

        // As a last fallback, the collected grade is used directly as a page index, under the same
        // bound as the saved position; if it also fails, the pager keeps its page.
        val hskIndex = collectInformationGrade.let {
            if (it != -1 && it < maxHskLevel) {
                return@let it
            }
            return@let -1
        }

        if (hskIndex != -1) {
            binding.vpMockExam.setCurrentItem(hskIndex, false)
        }
    }

    /**
     * Titles are rebuilt only for a non-empty list, so an empty response keeps the previous tabs;
     * level 4, for example, becomes the title HSK4.
     */
    private fun updateTitles(levels: List<Int>?) {
        if (!levels.isNullOrEmpty()) {
            val hskList = mutableListOf<CourseMockExamHskLevelBean>()
            levels.forEach {
                hskList.add(CourseMockExamHskLevelBean(it.toString(), "HSK${it}"))
            }

            navigatorAdapter.update(hskList.map { it.title })
        }
    }

    /**
     * Returns before touching the pager when levels or papers is null or empty, so the previous
     * pages stay.
     */
    private fun setupPager(mockExamListBean: CourseMockExamBean) {
        val levels = mockExamListBean.hskLevels
        if (levels.isNullOrEmpty()) {
            return
        }
        val paperMap = mockExamListBean.papers
        if (paperMap.isNullOrEmpty()) {
            return
        }

        fragments.clear()

        // Every level gets a page, even one with no papers, so each page index matches its tab
        // index; a level missing from the map gets an empty list.
        levels.forEach {
            if (paperMap.containsKey(it)) {
                val currentLevelPapers = paperMap[it]
                fragments.add(CourseMockExamListFragment.newInstance(currentLevelPapers!!))
            }else{
                fragments.add(CourseMockExamListFragment.newInstance(ArrayList()))
            }

        }


        pagerAdapter = BaseFragmentStateAdapter(this, fragments)

        binding.vpMockExam.adapter = pagerAdapter
        // Keeps every page alive, so switching tabs does not recreate the list fragments.
        binding.vpMockExam.offscreenPageLimit = fragments.size
        // The callback of an earlier load is replaced, so each page event fires once.
        pageChangeCallback?.let { binding.vpMockExam.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Once a scroll settles the flag is cleared, so a later programmatic change is not
                // stored as a user choice.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    userInteracted = false
                }
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any partial offset, as during a swipe, marks the change as user-driven.
                if (positionOffset > 0f && !userInteracted) {
                    userInteracted = true
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )

                navigatorAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Only user-driven selections are stored, and the flag is cleared so that one
                // change is saved once.
                if (userInteracted) {
                    SubjectCacheUtil.setUserSelectHskGradePosition(position)
                    userInteracted = false
                }

                binding.magicIndicator.onPageSelected(position)
                super.onPageSelected(position)
            }
        }
        binding.vpMockExam.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun selectPage(pos: Int) {
        binding.vpMockExam.setCurrentItem(pos, true)
        // 同步导航器与页面指示位置
        navigatorAdapter.updateTitleSelectedColor(pos)
        binding.magicIndicator.onPageSelected(pos)
    }

    private fun setupNavigator() {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)//设置背景为透明
        val commonNavigator = CommonNavigator(this)
        navigatorAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.setNavigator(commonNavigator)
    }

    override fun initDatas() {
        mViewModel.loadMockExamList()
    }

    override fun initEvents() {
        // Positions from the adapter are converted with toInt before being used as pager indices.
        navigatorAdapter.onItemClickListener = { view, pos -> onItemClicked(view, pos.toInt()) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        customToolBarBean.visible = true
        customToolBarBean.title = StringResources.getString(R.string.course_mock_exam)
        customToolBarBean.textColor = R.color.trans
        customToolBarBean.visible = true
        customToolBarBean.leftResource = com.ixrotor.library.mvvm.R.drawable.ic_back_arrow

        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)
        setupNavigator()
    }

    override fun processEvents() {
        // Each emission rebuilds the tabs and pages, including emissions caused by retryRequest.
        mViewModel.mockExamLiveData.observe(this) {
            onMockDataLoaded(it)
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Sends the same request as initDatas; the observer in processEvents handles the result.
     */
    override fun retryRequest() {
        mViewModel.loadMockExamList()
    }

    override fun provideStatefulContent(): View? {
        return binding.llContainer
    }

}
