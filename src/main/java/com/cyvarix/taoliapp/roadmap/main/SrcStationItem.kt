/*
 * Binds the default station row (TYPE_DEFAULT, roadmap_item_station_src) for RoadmapStationAdapter
 * with whole-row clicks enabled. Each bind clears the row's padding, hides unitInd and wires the
 * start and box views to their callbacks, passing the view, the position read at tap time and the
 * station.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.home.HomeConfig

class SrcStationItem(
    private val innerItemStartClickListener: (View, Int, RoadmapStationEntity) -> Unit,
    private val innerItemBoxClickListener: (View, Int, RoadmapStationEntity) -> Unit
) : RoadmapStationProvider() {

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_DEFAULT
    override val layoutId: Int
        get() = R.layout.roadmap_item_station_src
    override val isClickable: Boolean
        get() = true

    override fun convert(helper: BaseViewHolder, item: RoadmapStationEntity) {
        super.convert(helper, item)

        val offset = if (!HomeConfig.isFirstRunEnabled()) 0 else DimenUtils.getDimen(R.dimen.roadmap_entry_normal_height)
        // Padding is reset on every bind so that a recycled row carries none.
        helper.itemView.setPadding(0, 0, 0, 0)

        // setVisible(false) makes the view INVISIBLE, so it still takes its space in the layout.
        helper.setVisible(R.id.unitInd, false)

        helper.getView<View>(R.id.start).onClick {
            innerItemStartClickListener(it, helper.layoutPosition, item)
        }

        helper.getView<View>(R.id.box).onClick {
            innerItemBoxClickListener(it, helper.layoutPosition, item)
        }
    }

}
