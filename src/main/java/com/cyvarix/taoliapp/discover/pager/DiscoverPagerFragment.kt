/*
 * Shows three pages in a ViewPager2 under a tab row, each page a fragment built from its route
 * path, and turns to the page whose last path segment matches a given name. On view creation it
 * injects the route's arguments, sets the adapter, links tabs to pages, then shows the page named
 * by topTabName. Later, main-tab updates arrive through EventBus on the main thread, and those
 * naming the discover tab move the pager the same way. An unknown or empty name leaves the pager
 * where it is.
 */
package com.cyvarix.taoliapp.discover.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.route.buildPostcardFromPath
import app.route.toFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverPagerFragmentBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The discover pages (/app/discover-pager): the Chinese corner, funny video and live pages, each the
 * fragment of its route, under a tab row; [topTabName] (a page's last path segment) picks the page
 * shown first, and a main-tab update naming the discover tab turns to the page it names.
 */
@Route(path = "/app/discover-pager")
class DiscoverPagerFragment : WrapperFragment2<DiscoverPagerFragmentBinding>() {

    private class Page(val path: String, @StringRes val title: Int) {
        /**
         * For example /app/discover/funny-video gives funny-video, the form that topTabName and
         * event names are matched against.
         */
        val name: String get() = path.substringAfterLast('/')
    }

    private val pages = listOf(
        Page("/app/discover/chinese-corner", R.string.discover_pager_chinese_corner),
        Page("/app/discover/funny-video", R.string.discover_pager_funny_video),
        Page("/app/discover/live", R.string.discover_pager_live),
    )

    @Autowired(name = "top_tab_name")
    @JvmField
    var topTabName: String = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DiscoverPagerFragmentBinding =
        DiscoverPagerFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showPage below, or topTabName would still be its empty default.
        injectByRouter()
        binding.discoverPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            // Builds a new fragment on each call; FragmentStateAdapter may destroy pages and ask
            // for them again as they scroll away.
            override fun createFragment(position: Int): Fragment = pages[position].path.buildPostcardFromPath().toFragment()
        }
        // attach needs the pager's adapter already set, so this follows the adapter assignment.
        TabLayoutMediator(binding.discoverPagerTabs, binding.discoverPager) { tab, position ->
            tab.setText(pages[position].title)
        }.attach()
        showPage(topTabName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopTabUpdated(event: EventCenter.MAIN_TOP_TAB_UPDATED) {
        if (event.bottomTabName == Router.Home.Main.TAB_NAME_DISCOVER) showPage(event.topTabName)
    }

    private fun showPage(name: String) {
        val index = pages.indexOfFirst { it.name == name }
        // false jumps without the smooth-scroll animation; the index -1 that means no match skips
        // the move.
        if (index >= 0) binding.discoverPager.setCurrentItem(index, false)
    }

    override fun provideFeatFlags(features: Int) {
        // 0x100: EventBus, for the main tab's top-tab updates
        super.provideFeatFlags(features or FEAT_FLAG_EVENT_BUS)
    }
}
