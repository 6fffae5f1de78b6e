/*
 * Hosts a paged view of weekly reports, one page per report id, with a tab strip above it. Callers
 * set `reportIdList`, `weekTitleList` and `currentReportId` before `initDatas`. `initDatas` fills
 * the tab and page adapters and then jumps to the page whose id equals `currentReportId`. Tapping
 * a tab moves the pager. Pager callbacks forward position and scroll offsets to the indicator and
 * the tab adapter, and report each selection to the page tracker.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseWeeklyPageAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseWeeklyTabAdapter
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.CourseWeeklyViewModel
import com.cyvarix.taoliapp.databinding.FragmentCourseWeeklyBinding
import view.click.setThrottleClickListener
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import tracking.PageTracker
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.strings.StringResources

class CourseWeeklyFragment : BaseFragment<CourseWeeklyViewModel, FragmentCourseWeeklyBinding>() {

    companion object {
        const val TAG = "CourseWeeklyFragment"
        fun newInstance(): CourseWeeklyFragment {
            return CourseWeeklyFragment()
        }
    }

    /**
     * Id of the report to open first, compared by equality with `reportIdList`; if nothing
     * matches, the pager stays on its default first page.
     */
    var currentReportId: String? = null

    var reportIdList: ArrayList<String>? = null

    /**
     * Tab titles, positioned like `reportIdList`; a null value is treated as an empty list.
     */
    var weekTitleList: ArrayList<String>? = null

    private val courseWeeklyTabAdapter = CourseWeeklyTabAdapter()

    /**
     * Lazy, so `childFragmentManager` and `lifecycle` are first read in `initDatas`, after the
     * fragment is attached, rather than at construction.
     */
    private val courseWeeklyPageAdapter by lazy {
        CourseWeeklyPageAdapter(
            childFragmentManager, lifecycle
        )
    }

    override fun initDatas() {
        super.initDatas()

        binding.topTitleTv.text = StringResources.getString(R.string.study_weekly)

        val commonNavigator = CommonNavigator(mActivity)
        courseWeeklyTabAdapter.attachToNavigator(commonNavigator)

        binding.magicIndicator.setNavigator(commonNavigator)
        binding.viewPager2.adapter = courseWeeklyPageAdapter

        val list = reportIdList
        val titleList = weekTitleList ?: arrayListOf<String>()

        var nextItemIndex = -1
        // Returns before either adapter is updated, so a null or empty id list shows no tabs and
        // no pages.
        if (list.isNullOrEmpty()) return

        // Stops on the iteration after the first match, so with duplicate ids the earliest wins;
        // for example, ids `[a, b, a]` with `currentReportId` `a` give index 0.
        for ((index, id) in list.withIndex()) {
            if (nextItemIndex != -1) break

            if (id == currentReportId) {
                nextItemIndex = index
            }

        }

        courseWeeklyTabAdapter.update(titleList)
        courseWeeklyPageAdapter.update(list)

        if (nextItemIndex < 0) {
            return
        }

        // Deferred to a later main-thread pass so the jump runs after the adapter update; the
        // binding check skips it if the view is gone by then.
        binding.viewPager2.post {
            if (isInnerBindingEmpty()) return@post
            binding.viewPager2.setCurrentItem(nextItemIndex, false)
        }

    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setThrottleClickListener {
            mActivity.finish()

        }

        // Tab taps jump directly to the matching page without animation; the page callback below
        // then updates the indicator.
        courseWeeklyTabAdapter.onItemClickListener = { _, pos ->
            binding.viewPager2.setCurrentItem(pos, false)
        }

        // Forwarding every pager callback keeps the indicator and tabs in step with swipes as well
        // as with tab taps.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.magicIndicator.onPageSelected(position)

                // Runs for every page selection, including ones caused by tab taps and the initial
                // jump.
                PageTracker.Companion.getInstance().onPageSwitched()

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                courseWeeklyTabAdapter.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

        })

    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        Glide.with(this).load(R.drawable.ic_course_weekly_top_bg).into(binding.topBgIv)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun processEvents() {
        super.processEvents()

    }

}
