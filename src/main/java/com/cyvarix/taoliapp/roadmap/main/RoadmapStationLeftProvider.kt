/*
 * Builds the left-hand station row of a roadmap list: after the base provider binds the row,
 * debounced taps on the start and box views go to their callbacks with the tapped view, the row's
 * position and the station.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks

class RoadmapStationLeftProvider(
    innerItemStartClickListener: (View, Int, RoadmapStationEntity) -> Unit,
    innerItemBoxClickListener: (View, Int, RoadmapStationEntity) -> Unit
) : RoadmapStationProvider() {

    private val startClickListener = innerItemStartClickListener
    private val boxClickListener = innerItemBoxClickListener

    override val isClickable: Boolean = true

    override fun convert(helper: BaseViewHolder, item: RoadmapStationEntity) {
        super.convert(helper, item)
        helper.getView<View>(R.id.start).setDebouncingClicks {
            // The position is read when the tap happens, not at bind time, so a row that moved
            // since binding reports where it is now.
            startClickListener(it, helper.layoutPosition, item)
        }
        helper.getView<View>(R.id.box).setDebouncingClicks {
            boxClickListener(it, helper.layoutPosition, item)
        }
    }

    override val layoutId: Int
        get() = R.layout.roadmap_item_station_left

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_LEFT
}
