/*
 * Chooses one of five row layouts for each roadmap station from its position and routes clicks
 * from every layout's provider to two listeners that callers set on the adapter. getItemType gives
 * the first row its own type and alternates middle rows between left and middle types by parity.
 * It gives the last row a left or right end type, also by parity.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

class RoadmapStationAdapter : BaseProviderMultiAdapter<RoadmapStationEntity>() {

    companion object {
        const val TYPE_DEFAULT = 0x00

        /**
         * 左边的布局
         */
        const val TYPE_LEFT = 0x01

        const val TYPE_MIDDLE = 0x02

        /**
         * 最后一个，左布局
         */
        const val TYPE_LAST_LEFT = 0x03

        /**
         * 最后一个，右布局
         */
        const val TYPE_LAST_RIGHT = 0x04
    }

    /**
     * For four stations: 0 is TYPE_DEFAULT, 1 TYPE_MIDDLE, 2 TYPE_LEFT, and 3 is last and odd, so
     * TYPE_LAST_RIGHT; with five stations, 4 is last and even, so TYPE_LAST_LEFT.
     */
    override fun getItemType(data: List<RoadmapStationEntity>, position: Int): Int {
        return if (data.size == 1 || position == 0) {
            TYPE_DEFAULT
        } else if (position == data.lastIndex) {
            if (position % 2 == 0) {
                TYPE_LAST_LEFT
            } else {
                TYPE_LAST_RIGHT
            }
        } else if (position % 2 == 0) {
            TYPE_LEFT
        } else {
            TYPE_MIDDLE
        }
    }

    var clickListener: ((View, Int, RoadmapStationEntity) -> Unit)? = null
    var childClickListener: ((View, Int, RoadmapStationEntity) -> Unit)? = null

    /**
     * Providers get these fixed lambdas, not the listeners themselves, so a listener assigned or
     * replaced after construction still receives clicks; while a listener is null its clicks are
     * dropped.
     */
    private val clickDispatcher: (View, Int, RoadmapStationEntity) -> Unit = {
            view, position, bean ->
        dispatchClick(this@RoadmapStationAdapter, view, position, bean)
    }
    private val childClickDispatcher: (View, Int, RoadmapStationEntity) -> Unit = {
            view, position, bean ->
        dispatchChildClick(this@RoadmapStationAdapter, view, position, bean)
    }

    init {
        addItemProvider(SrcStationItem(
            clickDispatcher,
            childClickDispatcher
        ))
        addItemProvider(RoadmapStationLeftProvider(
            clickDispatcher,
            childClickDispatcher
        ))
        addItemProvider(RightStationItem(
            clickDispatcher,
            childClickDispatcher
        ))
        addItemProvider(RoadmapStationDestLeftProvider(
            clickDispatcher,
            childClickDispatcher
        ))
        addItemProvider(RoadmapStationDestRightProvider(
            clickDispatcher,
            childClickDispatcher
        ))
    }
}

private fun dispatchClick(adapter: RoadmapStationAdapter, view: View, position: Int, bean: RoadmapStationEntity) {
    adapter.clickListener?.invoke(view, position, bean)
}

private fun dispatchChildClick(adapter: RoadmapStationAdapter, view: View, position: Int, bean: RoadmapStationEntity) {
    adapter.childClickListener?.invoke(view, position, bean)
}
