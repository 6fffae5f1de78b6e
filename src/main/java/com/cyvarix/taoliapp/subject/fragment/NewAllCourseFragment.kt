/*
 * Shows the course categories as swipeable pages with a tab strip above them, fed by the shared
 * view model's courseTabTypeList. Each emission goes through updateCourseTabs, which sends the
 * names to the title adapter and the full list to the page adapter. The pager callback and the
 * title click listener keep the pager, title adapter and indicator on the same position whichever
 * one the user moves. Login and logout events set pendingReset, so the page adapter's generation
 * is bumped once on the next emission; the tab list is requested on first and later visibility.
 */
package com.cyvarix.taoliapp.subject.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cyvarix.taoliapp.databinding.FragmentNewAllCourseBinding
import com.cyvarix.taoliapp.feat.domain.entity.CourseTabType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.subject.adapter.NewAllCoursePageAdapter
import com.cyvarix.taoliapp.viewmodel.SubjectHomeViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.subject.ui.adapter.AllCourseTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewAllCourseFragment : BaseFragment<SubjectHomeViewModel, FragmentNewAllCourseBinding>() {

    companion object {
        const val TAG = "NewAllCourseFragment"

        fun newInstance() = NewAllCourseFragment()
    }

    /** 是否需要在下次数据到达后重置页面适配器 (用户登录/登出后). */
    private var pendingReset = false
    /**
     * Holds the last position reported by onPageSelected.
     */
    private var currentPage: Int = 0
    private val titleAdapter = AllCourseTabAdapter()

    private var pageAdapter: NewAllCoursePageAdapter? = null

    /**
     * Forwards every pager scroll and selection to the indicator and the title adapter so the tab
     * strip tracks swipes; it is registered in initEvents and removed in onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            titleAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
            titleAdapter.updateTitleSelectedColor(position)
            binding.magicIndicator.onPageSelected(position)
        }

    }

    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(mActivity)
        // Tabs come from titleAdapter through this navigator, which is then installed on the
        // indicator.
        titleAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.navigator = commonNavigator
    }

    override fun initDatas() {
        super.initDatas()
        initMagicIndicator()

        // Keeps up to two pages on each side of the current one alive, so neighbouring course
        // pages are not recreated on every swipe.
        binding.viewPager2.offscreenPageLimit = 2

        initPageAdapter()
    }

    override fun initEvents() {
        super.initEvents()
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)

        // Tapping a title jumps to that page without a scroll animation, then recolors the titles,
        // redraws them and moves the indicator directly.
        titleAdapter.onItemClickListener = { _, position ->
            binding.viewPager2.setCurrentItem(position, false)
            titleAdapter.updateTitleSelectedColor(position)
            titleAdapter.notifyDataSetChanged()
            binding.magicIndicator.onPageSelected(position)
        }
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.courseTabTypeList.observe(this) { courseTabTypes-> // 订阅 LiveData 数据，当数据更新时，回调 Lambda 函数，处理 Adapter 页面数据
            updateCourseTabs(courseTabTypes)
        }
    }

    fun initPageAdapter() {
        pageAdapter = NewAllCoursePageAdapter(childFragmentManager, lifecycle)
        binding.viewPager2.adapter = pageAdapter
    }

    /**
     * 更新课程 Tab 分类列表: 标题交给标题适配器, 页面数据交给页面适配器.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCourseTabs(courseTabTypes: List<CourseTabType>?) {
        // The reset runs at most once per emission: the flag is cleared and the page adapter's
        // generation bumped before the new list is applied.
        if (pendingReset) {
            // 登录/登出后先重置页面适配器
            pendingReset = false
            pageAdapter?.incrementGeneration()
        }
        // 标题数据始终跟随 LiveData
        val titles = courseTabTypes?.map { it.name ?: "" } ?: arrayListOf()
        titleAdapter.update(titles)
        pageAdapter?.update(courseTabTypes ?: arrayListOf())
    }

    override fun isRegisterEventBus() = true

    /**
     * Removing the callback here stops it, since it reads binding, from running after the view is
     * gone.
     */
    override fun onDestroyView() {
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Retry re-requests the tab list, the same call both visibility hooks make.
     */
    override fun retryRequest() {
        mViewModel.loadCourseTabTypes()
    }

    override fun provideStatefulContent(): View? {
        return binding.stateFl
    }

    override fun onFirstUserVisible() { // 事件流: 首次可见, 执行首次请求
        mViewModel.loadCourseTabTypes()
    }

    override fun onUserAgainVisible() { // 事件流: 重新可见, 执行重新请求
        mViewModel.loadCourseTabTypes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogin(event: EventCenter.USER_LOGIN) {
        // 用户登录后回到第一页, 下次数据到达时重置页面适配器.
        pendingReset = true
        // Returns to the first page only when the adapter already has pages and
        // isInnerBindingEmpty reports false; otherwise only the flag is set.
        if ((pageAdapter?.itemCount ?: 0) > 0 && !isInnerBindingEmpty()) {
            binding.viewPager2.setCurrentItem(0, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogout(event: EventCenter.USER_LOGOUT) {
        // 登出后的重置放到下一次数据到达时再执行.
        pendingReset = true
        // Same guard as on login, so an empty or unbound pager is left alone.
        if ((pageAdapter?.itemCount ?: 0) > 0 && !isInnerBindingEmpty()) {
            binding.viewPager2.setCurrentItem(0, false)
        }
    }

}
