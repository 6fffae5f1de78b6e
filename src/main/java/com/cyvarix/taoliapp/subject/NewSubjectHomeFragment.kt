/*
 * Hosts the course home screen, a tab strip (magicIndicator) above a two-page ViewPager2 whose
 * pages come from NewSubjectHomeAdapter. initDatas fills the tab titles, attaches tabBinder to a
 * CommonNavigator and installs the pager adapter, and initEvents then wires both directions of
 * syncing. Tab clicks move the pager, and the pager's scroll and selection callbacks are forwarded
 * back to the indicator and tabBinder. An EventBus tab-switch event can also jump the pager, and a
 * course-page stat is reported each time the fragment becomes visible to the user.
 */
package com.cyvarix.taoliapp.subject

import app.stat.PracticeStat
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentNewSubjectHomeBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.subject.adapter.NewSubjectHomeAdapter
import com.cyvarix.taoliapp.subject.viewmodel.NewSubjectHomeViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.subject.ui.adapter.SubjectTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.strings.StringResources

class NewSubjectHomeFragment : BaseFragment<NewSubjectHomeViewModel, FragmentNewSubjectHomeBinding>() {

    /**
     * Holds the title list and click listener, and is shared between initDatas, which gives it
     * data, and initEvents, which gives it the listener.
     */
    private val tabBinder = SubjectTabAdapter()
    /**
     * Tracks the pager's selected page and is written by tab clicks, page selection and tab-switch
     * events alike.
     */
    private var currentTabIndex = 0
    /**
     * Created on first access in initDatas, so the child FragmentManager and lifecycle are read
     * once the fragment is running rather than at construction.
     */
    private val adapter by lazy { createAdapter(this@NewSubjectHomeFragment) }

    companion object {
        const val TAG = "NewSubjectHomeFragment"
        fun create() = NewSubjectHomeFragment()

        /**
         * Pages are child fragments of this fragment and follow its lifecycle, so they are torn
         * down with it.
         */
        private fun NewSubjectHomeFragment.createAdapter(fragment: NewSubjectHomeFragment): NewSubjectHomeAdapter {
            return NewSubjectHomeAdapter(fragment.childFragmentManager, fragment.lifecycle)
        }
    }

    /**
     * Opting in to event-bus registration is what lets onSwitchTabIndex receive
     * SUBJECT_HOME_TAB_SWITCH events.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun initDatas() {
        super.initDatas()

        // Title order must match NewSubjectHomeAdapter's page order: index 0 is the studying page
        // and index 1 is all courses.
        val titles = listOf(StringResources.getString(R.string.course_home_tab_studying_course), StringResources.getString(R.string.course_home_tab_all_course))
        tabBinder.setData(titles.toMutableList())

        val commonNavigator = CommonNavigator(mActivity)
        // Adjust mode spreads the tabs across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        tabBinder.attachToNavigator(commonNavigator)

        binding.magicIndicator.navigator = commonNavigator

        // With a limit of 2 and only two pages, both pages stay created while the user swipes
        // between them.
        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()

        tabBinder.setTabItemClickListener(object : SubjectTabAdapter.ITabItemClickListener {
            override fun onItemClickListener(view: View, index: Int) {
                currentTabIndex = index
                // Smooth-scrolls the pager, and the resulting onPageSelected callback then updates
                // the indicator and title colour.
                binding.viewPager2.setCurrentItem(index, true)
            }
        })

        // ViewPager2 does not drive the indicator by itself, so each scroll callback is passed on
        // to keep the strip's line and state in step with swipes.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                binding.magicIndicator.onPageSelected(position)
                // Recolouring here rather than in the click handler covers every route to a page:
                // clicks, swipes and bus events.
                tabBinder.updateTitleSelectedColor(position)
                super.onPageSelected(position)
            }
        })
    }

    override fun processEvents() {
        super.processEvents()
    }

    override fun onUserAgainVisible() {
        PracticeStat.showCoursePage()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        PracticeStat.showCoursePage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * MAIN thread mode is needed because the handler touches the pager's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabIndex(event: EventCenter.SUBJECT_HOME_TAB_SWITCH) {
        currentTabIndex = event.topTabPosition
        // Jumps without animation. ViewPager2 clamps an out-of-range position into the range 0 to
        // 1.
        binding.viewPager2.setCurrentItem(event.topTabPosition, false)
    }
}
