/*
 * Supplies a station row that uses the right-hand layout, reports the adapter's middle view type,
 * and is never clickable.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.R

class RoadmapStationRightProvider : RoadmapStationProvider() {

    override val isClickable: Boolean
        get() = false

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_MIDDLE
    override val layoutId: Int
        get() = R.layout.roadmap_item_station_right
}
