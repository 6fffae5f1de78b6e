/*
 * Adapter for the discover feed that registers one provider per section kind and picks the
 * provider for a row from the wrapper's itemType. The shared click listener goes to every content
 * provider, and the countdown listener goes only to the live card provider. The landscape,
 * portrait and dubber providers are kept in fields so that releaseProviders can call their
 * visibility tracking. Child view ids for the change and all buttons and for the live card are
 * registered, so their clicks reach the adapter's child click listener.
 */
package com.cyvarix.taoliapp.discover.main

import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.provider.DiscoverBannerPagerProvider
import com.cyvarix.taoliapp.discover.main.provider.DiscoverCourseColumnPagerProvider
import com.cyvarix.taoliapp.discover.main.provider.DiscoverCourseLandscapePagerProvider
import com.cyvarix.taoliapp.discover.main.provider.DiscoverCoursePortraitPagerProvider
import com.cyvarix.taoliapp.discover.main.provider.DiscoverDubberPagerProvider
import app.live.LiveCardProvider

class DiscoverAdapter(
    endListener: CountdownView.OnCountdownEndListener,
    onItemClickListener: OnItemClickListener?,
) : BaseProviderMultiAdapter<DiscoverWrapper>() {

    var coursePortraitProvider: DiscoverCoursePortraitPagerProvider? = null
    var courseLandscapeProvider: DiscoverCourseLandscapePagerProvider? = null
    var dubberProvider: DiscoverDubberPagerProvider? = null

    init {
        addItemProvider(
            DiscoverBannerPagerProvider(onItemClickListener)
        )
        addItemProvider(
            DiscoverCourseColumnPagerProvider(onItemClickListener)
        )

        courseLandscapeProvider = DiscoverCourseLandscapePagerProvider(onItemClickListener).apply {
            addItemProvider(this)
        }
        addChildClickViewIds(R.id.discoverCourseChange)

        coursePortraitProvider = DiscoverCoursePortraitPagerProvider(onItemClickListener).apply {
            addItemProvider(this)
        }
        addChildClickViewIds(R.id.discoverCourseAll)

        dubberProvider = DiscoverDubberPagerProvider(onItemClickListener).apply {
            addItemProvider(this)
        }
        addChildClickViewIds(R.id.dubberChange)
        addItemProvider(
            LiveCardProvider(endListener)
        )
        addChildClickViewIds(R.id.tv_more_live, R.id.tv_book_live, R.id.siv_live_cover, R.id.live_cl_bottom)
    }

    /**
     * The type comes from the wrapper and is one of the TYPE_* constants set by the section
     * factories.
     */
    override fun getItemType(data: List<DiscoverWrapper>, position: Int): Int =
        data[position].itemType

    /**
     * Calls visibility tracking on each provider held in a field; the safe calls skip any field
     * that has been set to null.
     */
    fun releaseProviders() {
        courseLandscapeProvider?.trackVisibility()
        coursePortraitProvider?.trackVisibility()
        dubberProvider?.trackVisibleItems()
    }
}
