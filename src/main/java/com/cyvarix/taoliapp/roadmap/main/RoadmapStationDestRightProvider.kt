/*
 * Binds the right-hand destination station row under TYPE_LAST_RIGHT; unlike the left variant it
 * reports isClickable as false.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick

class RoadmapStationDestRightProvider(
    private val innerItemStartClickListener : (View, Int, RoadmapStationEntity) -> Unit,
    private val innerItemBoxClickListener : (View, Int, RoadmapStationEntity) -> Unit,
) : RoadmapStationProvider() {

    override val isClickable: Boolean
        get() = false

    override val layoutId: Int
        get() = R.layout.roadmap_item_station_dest_right

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_LAST_RIGHT

    /**
     * Even with isClickable false, the start and box views still get debounced clicks here, each
     * passing the tapped view, the holder's layoutPosition at click time, and the item to its
     * constructor callback.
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
