/*
 * Binds a roadmap station row for RoadmapStationAdapter with the roadmap_item_station_right
 * layout, under view type TYPE_MIDDLE. After the base provider binds, taps on the start and box
 * child views go to their constructor callbacks with the view, position and station.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.onClick

class RightStationItem(
    private val innerItemStartClickListener: (View, Int, RoadmapStationEntity) -> Unit,
    private val innerItemBoxClickListener: (View, Int, RoadmapStationEntity) -> Unit
) : RoadmapStationProvider() {

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_MIDDLE
    override val layoutId: Int
        get() = R.layout.roadmap_item_station_right
    override val isClickable: Boolean
        get() = false

    override fun convert(helper: BaseViewHolder, item: RoadmapStationEntity) {
        super.convert(helper, item)

        helper.getView<View>(R.id.start).onClick {
            // layoutPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's current position even after items above it shift.
            innerItemStartClickListener(it, helper.layoutPosition, item)
        }

        helper.getView<View>(R.id.box).onClick {
            innerItemBoxClickListener(it, helper.layoutPosition, item)
        }
    }

}
