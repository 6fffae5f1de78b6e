/*
 * Records a tracker event on every scroll callback of the list, whatever the direction or
 * distance.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.recyclerview.widget.RecyclerView

class EntriesScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        RoadmapTracker.tracRecommendBarSlide()
    }
}
