/*
 * Builds the discover feed as a multi-type list. Each DiscoverWrapper row reports its itemType,
 * and the adapter hands the row to the matching provider: banner, course column, course or dubber.
 * All four providers share the constructor's click listener. Only the course and dubber providers
 * are kept in fields, so that statRevisible can ask them to recount visible items.
 */
package com.cyvarix.taoliapp.discover

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.provider.BannerProvider
import com.cyvarix.taoliapp.discover.provider.CourseColumnProvider
import com.cyvarix.taoliapp.discover.provider.CourseProvider
import com.cyvarix.taoliapp.discover.provider.DubberProvider

/**
 * @description 发现Adapter
 */

class DiscoverAdapter(providerItemClickListener: OnItemClickListener): BaseProviderMultiAdapter<DiscoverWrapper>() {

    private var courseProvider: CourseProvider? = null
    private var dubberProvider: DubberProvider? = null

    /**
     * The returned type selects which added provider binds the row at this position.
     */
    override fun getItemType(data: List<DiscoverWrapper>, position: Int): Int {
        return data[position].itemType
    }

    init {
        addItemProvider(BannerProvider(providerItemClickListener))

        addItemProvider(CourseColumnProvider(providerItemClickListener))

        // Makes the course section's change button report child clicks to the adapter.
        addChildClickViewIds(R.id.discoverCourseChange)
        courseProvider = CourseProvider(providerItemClickListener)
        addItemProvider(courseProvider!!)

        addChildClickViewIds(R.id.dubberChange)
        dubberProvider = DubberProvider(providerItemClickListener)
        addItemProvider(dubberProvider!!)
    }

    // 重新统计课程和配音的可见项
    fun statRevisible() {
        courseProvider?.statCourseVisible()
        dubberProvider?.statVideoVisible()
    }
}
