/*
 * Shows two routed video fragments in a ViewPager2 and keeps a radio group in step with it in both
 * directions. initViews sets up the toolbar and builds the pager, and initEvents wires the radio
 * group to it. A tap on a radio button moves the pager, and a page change checks the matching
 * button. The radioCheckEnabled flag stops a page-driven check from being handled as a new tap.
 */
package com.cyvarix.taoliapp.discover.pager

import android.os.Bundle
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.route.buildPostcardFromPath
import app.route.injectActivity
import app.route.toFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityChineseVideoBinding
import com.ixrotor.library.mvvm.base.activity.TitleBarBaseActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.ResourceStrings

@Route(path = "/app/chinesevideo")
class ChineseVideoActivity :
    TitleBarBaseActivity<BaseViewModel, ActivityChineseVideoBinding>() {

    private var pagerAdapter: BaseFragmentStateAdapter? = null
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Created through the router from a path on first access, so setupViewPager can run more than
     * once without creating the fragment again.
     */
    private val chineseCornerFragment: Fragment by lazy { createChineseCornerFragment() }
    private val funnyVideoFragment: Fragment by lazy { createFunnyVideoFragment() }
    /**
     * False only while onPageSelected checks a radio button from code, so the group's listener
     * ignores that check.
     */
    private var radioCheckEnabled = true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        customToolBarBean.apply {
            clickable = true
            title = ResourceStrings.getString(R.string.short_videos_title)
            textColor = com.teldara.subject.R.color.trans
        }
        setToolbar(binding.inTlwlTopToolbar, customToolBarBean)
        setupViewPager()
    }

    override fun initEvents() {
        binding.apply {
            rgVideoMenu.setOnCheckedChangeListener { _, checkId ->
                if (radioCheckEnabled) {
                    when (checkId) {
                        // Passing false switches pages without the scroll animation.
                        R.id.rb_chinese_corner -> vpDiscover.setCurrentItem(0, false)
                        R.id.rb_funny_video -> vpDiscover.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        fragments.clear()
        fragments.add(chineseCornerFragment)
        fragments.add(funnyVideoFragment)
        pagerAdapter = BaseFragmentStateAdapter(this, fragments)
        binding.apply {
            vpDiscover.adapter = pagerAdapter
            // With the limit equal to the page count, both fragments stay created and are not
            // rebuilt when the user switches pages.
            vpDiscover.offscreenPageLimit = fragments.size
            vpDiscover.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    radioCheckEnabled = false
                    // Uses the group's child at the page index, so the radio buttons must sit in
                    // the layout in the same order as the fragments list.
                    rgVideoMenu.check(rgVideoMenu[position].id)
                    radioCheckEnabled = true
                    super.onPageSelected(position)
                }
            })
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).titleBar(binding.inTlwlTopToolbar.tlwlTopToolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    companion object {
        private fun createChineseCornerFragment(): Fragment {
            // The router resolves the path to a fragment instance; the pager index of each
            // fragment comes from the order it is added in setupViewPager.
            return "/app/discover/chinese-corner".buildPostcardFromPath().toFragment()
        }

        private fun createFunnyVideoFragment(): Fragment {
            return "/app/discover/funny-video".buildPostcardFromPath().toFragment()
        }
    }
}
