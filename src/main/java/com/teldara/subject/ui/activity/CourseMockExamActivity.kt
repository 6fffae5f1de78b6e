/*
 * Shows mock exam papers grouped by HSK level, with a horizontal RecyclerView of level tabs above
 * a ViewPager2 that holds one paper-list fragment per level. initDatas and retryRequest both ask
 * the view model for the list. Each LiveData emission rebuilds the tabs, then the pages, then
 * picks the starting page. Tab clicks and page changes keep one shared selected position. The
 * isUserScrolled flag separates user-driven page changes, whose position is saved through
 * SubjectCacheUtil, from changes made in code.
 */
package com.teldara.subject.ui.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import app.route.injectActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.CourseMockExamBean
import com.teldara.subject.bean.CourseMockExamHskLevelBean
import com.teldara.subject.databinding.ActivityCourseMockExamBinding
import com.teldara.subject.ui.adapter.CourseMockExamTabAdapter
import com.teldara.subject.ui.fragment.CourseMockExamListFragment
import com.teldara.subject.util.SubjectCacheUtil
import com.teldara.subject.viewmodel.CourseMockExamViewModel

import app.strings.ResourceStrings

import app.prefs.UserCenter

/**
 * 模考练习
 */
@Route(path = "/subject/mocktest")
class CourseMockExamActivity : TitleBarBaseActivity<CourseMockExamViewModel, ActivityCourseMockExamBinding>() {

    /**
     * The selected position of this tab adapter is kept equal to the pager's current page.
     */
    private val mAdapter by lazy { CourseMockExamTabAdapter() }
    /**
     * This list is cleared and refilled on each emission, in the same order as the tabs.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()

    // vp2 // activity对应的适配器
    private var fragmentAdapter: BaseFragmentStateAdapter? = null

    //用于分辨是否是用户滑动
    private var isUserScrolled = false

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        customToolBarBean.apply {
            visible = true
            title = ResourceStrings.getString(R.string.course_mock_exam)
            textColor = R.color.trans
        }
        setToolbar(binding.inTlwlTopToolbar, customToolBarBean) // 设置titleBar
        setTabHskLevelsList()// 设置水平等级Tab集合
    }

    override fun initEvents() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean: CourseMockExamHskLevelBean = mAdapter.getItem(position)
            // Marks the change as user-driven, so the onPageSelected that setCurrentItem triggers
            // saves this position.
            isUserScrolled = true
            mAdapter.setSelectPosition(position)
            binding.rvHskLevels.scrollToPosition(position)
            binding.vpMockExam.setCurrentItem(position, false)
        }
    }

    /**
     * Picks the starting page in priority order: the cached user choice, then currentLevel minus
     * one, then the collected grade. If none applies, the pager keeps its page. Positions are
     * compared with the last grade value. For example, hskLevels [1,2,3,4] gives 4: a cached 2
     * opens page 2, otherwise currentLevel 3 opens page 2, otherwise a target grade of 2 opens
     * page 2.
     */
    private fun setSelectTab(bean: CourseMockExamBean) {
        //当前用户最高的级别
        val userLatestGrade = if (bean.hskLevels.isNullOrEmpty()) -1 else bean.hskLevels[bean.hskLevels.size - 1]
        //水平测试进入后每次所处的级别
        var currentLevel = bean.currentLevel ?: UserCenter.currentUser?.ixrotorGradeCode ?: -1
        //用户设置的级别
        val newTargetGrade = UserCenter.currentUser?.collectInformationGrade ?: -1

        // When hskLevels is null or empty, no pages were built.
        if (userLatestGrade == -1) return//如果用户没有试卷

        if (SubjectCacheUtil.getUserSelectHskGradePosition() != -1 && SubjectCacheUtil.getUserSelectHskGradePosition() < userLatestGrade) {
            binding.vpMockExam.setCurrentItem(SubjectCacheUtil.getUserSelectHskGradePosition(), false)
        } else if (currentLevel != -1 && currentLevel <= userLatestGrade) {
            // Levels count from 1 while pages start at 0. maxOf keeps a level of 0 on page 0.
            binding.vpMockExam.setCurrentItem(maxOf(0, --currentLevel), false)
        } else if (newTargetGrade != -1 && newTargetGrade < userLatestGrade) {
            binding.vpMockExam.setCurrentItem(newTargetGrade, false)
        }
    }

    private fun setTabHskLevelsList() {
        binding.rvHskLevels.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            mAdapter
        )
        binding.rvHskLevels.addItemDecoration(
            //创建绘制RecyclerView分割线装饰的辅助类
            LinerItemDecoration.Builder(
                this,
                LinearLayoutManager.HORIZONTAL
            ) //配置布局的方向,设置分割线大小
                .space(com.blankj.utilcode.util.SizeUtils.dp2px(12.0f))
                .build()
        )
    }

    private fun setTabView(hskLevelList: MutableList<Int>?) {
        if (!hskLevelList.isNullOrEmpty()) {
            val hskLevels = arrayListOf<CourseMockExamHskLevelBean>()
            // Each level becomes a tab: for example, 3 gives the id "3" and the label "HSK3". A
            // null or empty list leaves the old tabs in place.
            hskLevelList.forEach { hskLevels.add(CourseMockExamHskLevelBean(it.toString(), "HSK${it}")) }
            mAdapter.setList(hskLevels)
        }
    }

    private fun setViewPagerAdapter(bean: CourseMockExamBean) {
        if (!bean.hskLevels.isNullOrEmpty() &&
            !bean.papers.isNullOrEmpty()
        ) {
            fragmentList.clear()
            bean.hskLevels.forEach { grade ->
                if (bean.papers.containsKey(grade))
                    // Adds one page per level in hskLevels order, so page indices match tab
                    // indices. A level with no papers gets an empty list.
                    fragmentList.add(CourseMockExamListFragment.newInstance(bean.papers[grade]!!))
                else
                    fragmentList.add(CourseMockExamListFragment.newInstance(ArrayList()))
            }
            fragmentAdapter = BaseFragmentStateAdapter(this, fragmentList)
            binding.vpMockExam.adapter = fragmentAdapter
            // Keeps every page alive offscreen.
            binding.vpMockExam.offscreenPageLimit = fragmentList.size
            // Without this step, each retry would stack another callback.
            pageChangeCallback?.let { binding.vpMockExam.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    //表明用户开始滑动
                    if (positionOffset > 0f && !isUserScrolled) {
                        isUserScrolled = true
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    // Only user-driven changes are persisted, and the flag is cleared so later
                    // changes made in code are not saved.
                    if (isUserScrolled) {
                        SubjectCacheUtil.setUserSelectHskGradePosition(position)
                        isUserScrolled = false
                    }
                    mAdapter.setSelectPosition(position)
                    binding.rvHskLevels.scrollToPosition(position)
                    super.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Clears a flag that no onPageSelected consumed.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        isUserScrolled = false
                    }
                    super.onPageScrollStateChanged(state)
                }
            }
            binding.vpMockExam.registerOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun provideStatefulContent(): View {
        return binding.llContainer
    }

    override fun initDatas() {
        mViewModel.getMockExamList()
    }

    override fun retryRequest() {
        mViewModel.getMockExamList()
    }

    override fun processEvents() {
        // The order matters: tabs and pages must exist before setSelectTab calls setCurrentItem,
        // and the resulting onPageSelected highlights the matching tab.
        mViewModel.mMockExamListLiveData.observe(this) { bean ->
            setTabView(bean.hskLevels)
            setViewPagerAdapter(bean)
            setSelectTab(bean)
        }
    }
}
