/*
 * Binds the left-hand destination station row of RoadmapStationAdapter under the TYPE_LAST_LEFT
 * view type and reports itself as clickable.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick

class RoadmapStationDestLeftProvider(
    private val innerItemStartClickListener : (View, Int, RoadmapStationEntity) -> Unit,
    private val innerItemBoxClickListener : (View, Int, RoadmapStationEntity) -> Unit,
) : RoadmapStationProvider() {

    override val isClickable: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.roadmap_item_station_dest_left

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_LAST_LEFT

    /**
     * Base binding runs first, then the start and box views get debounced clicks that pass the
     * tapped view, the holder's layoutPosition read at click time rather than bind time, and the
     * item to the matching constructor callback.
     */
    override fun convert(helper: BaseViewHolder, item: RoadmapStationEntity) {
        super.convert(helper, item)
        helper.getView<View>(R.id.start).setDebouncingClick {
            innerItemStartClickListener.invoke(it, helper.layoutPosition, item)
        }
        helper.getView<View>(R.id.box).setDebouncingClick {
            innerItemBoxClickListener.invoke(it, helper.layoutPosition, item)
        }
    }


}
