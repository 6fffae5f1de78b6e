/*
 * Hosts a top tab strip and a ViewPager2 of subject-home pages and keeps the two in step. Page
 * changes in the pager are forwarded through a page-change callback to the mdTabCourse indicator
 * and to the tab adapter's title colour. Tab clicks and EventBus SUBJECT_HOME_TAB_SWITCH events
 * move the pager the other way. tabPosition stores the latest index from any of these paths.
 */
package com.teldara.subject.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.stat.PracticeStat
import com.blankj.utilcode.util.StringUtils
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.subject.R
import com.cyvarix.taoliapp.databinding.FragmentSubjectHomeBinding
import com.teldara.subject.ui.adapter.SubjectHomePageAdapter
import com.teldara.subject.ui.adapter.SubjectTabAdapter
import com.teldara.subject.viewmodel.CourseMockExamViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectHomeFragment : BaseFragment<CourseMockExamViewModel, FragmentSubjectHomeBinding>() {

    private val mTabAdapter: SubjectTabAdapter by lazy { SubjectTabAdapter() }

    private val fragmentAdapter: SubjectHomePageAdapter by lazy {
        SubjectHomePageAdapter(childFragmentManager, lifecycle)
    }

    private var tabPosition = 0

    private fun initTab() {
        // The tab titles come from a string array resource; each title's list index is the pager
        // position that a click on it requests.
        val tabArray = StringUtils.getStringArray(R.array.subject_home_tab_value)
        mTabAdapter.setData(tabArray.toMutableList())

        CommonNavigator(mActivity).also {
            mTabAdapter.attachToNavigator(it)
            // The same CommonNavigator instance is given to the tab adapter and set on the
            // indicator, so the adapter's titles are what the indicator draws.
            binding.mdTabCourse.navigator = it
        }
    }

    private fun setViewPagerAdapter() {
        binding.vpCourse.apply {
            adapter = fragmentAdapter
            // ViewPager2 keeps up to two pages on each side of the current one alive, so nearby
            // tabs are not rebuilt on every swipe.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // The indicator has no pager binding of its own, so each scroll callback is
                    // passed to it by hand to move the tab highlight along with the swipe.
                    binding.mdTabCourse.onPageScrollStateChanged(state)
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    binding.mdTabCourse.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    tabPosition = position
                    binding.mdTabCourse.onPageSelected(position)
                    // Title colours are updated only when a page is selected, not during the
                    // scroll.
                    mTabAdapter.updateTitleSelectedColor(position)
                    super.onPageSelected(position)
                }
            })
        }
        fragmentAdapter.update()
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        initTab()
        setViewPagerAdapter()
    }

    override fun initEvents() {
        mTabAdapter.setTabItemClickListener(object :
            SubjectTabAdapter.ITabItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                tabPosition = position
                // The scroll is animated here, and the resulting onPageSelected callback updates
                // the indicator and title colour.
                binding.vpCourse.setCurrentItem(position, true)
            }
        })
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true lets the base class register this fragment with EventBus so
        // onSwitchTabIndex can receive events.
        return true
    }

    /**
     * Delivery on MAIN is required because the handler changes the ViewPager2's current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabIndex(event: EventCenter.SUBJECT_HOME_TAB_SWITCH) {
        tabPosition = event.topTabPosition
        // The jump is not animated; if the index differs from the current one, onPageSelected
        // still fires and updates the tab strip.
        binding.vpCourse.setCurrentItem(event.topTabPosition, false)
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        PracticeStat.showCoursePage()
    }

    override fun onUserAgainVisible() {
        // This visit hook only logs the page view and does not call super, unlike
        // onFirstUserVisible.
        PracticeStat.showCoursePage()
    }

    companion object {
        fun newInstance(): SubjectHomeFragment {
            val bundle = Bundle()
            val fragment = SubjectHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
