/*
 * Supplies a clickable station row that uses the source layout and reports the adapter's default
 * view type.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.R

class RoadmapStationSrcProvider : RoadmapStationProvider() {

    override val isClickable: Boolean
        get() = true

    override val itemViewType: Int
        get() = RoadmapStationAdapter.TYPE_DEFAULT
    override val layoutId: Int
        get() = R.layout.roadmap_item_station_src
}
