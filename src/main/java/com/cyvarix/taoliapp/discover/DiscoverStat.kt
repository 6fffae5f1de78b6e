/*
 * Sends discovery-page analytics events through StatManager: a page view on entry, the stay
 * duration on leave, column clicks, and material views and clicks. Material views are deduplicated
 * per id in two sets, one for courses and one for videos. These sets live as long as the object,
 * so a repeated id is reported again only after clearVisibleItems empties its set. pageEnd reports
 * only if pageStart has started the duration.
 */
package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object DiscoverStat {

    private val pageDuration = StatDuration()
    private val visibleCourseIds = mutableSetOf<String>()
    private val visibleVideoIds = mutableSetOf<String>()

    fun pageStart() {
        StatManager.statEvent("view_discovery_page")
        pageDuration.start()
    }

    fun pageEnd() {
        // Without pageStart the duration is not started, so nothing is sent rather than a stay
        // with no start time.
        if (pageDuration.isStart) {
            StatManager.statEvent(
                "leave_discovery_page_stay",
                pageDuration.endMap()
            )
        }
    }

    fun courseColumnClick(columnId: String, position: Int) {
        StatManager.statEvent(
            "click_discovery_page_column_click",
            mapOf(
                "column_id" to columnId,
                "location_num" to (position + 1)
            )
        )
    }

    fun itemVisible(id: String, isCourse: Boolean) {
        // Only the first sighting of an id per type since the last clear is reported; the same id
        // can still be reported once as a course and once as a video.
        if (isCourse && !visibleCourseIds.contains(id) || !isCourse && !visibleVideoIds.contains(
                id
            )
        ) {
            if (isCourse) {
                visibleCourseIds.add(id)
            } else {
                visibleVideoIds.add(id)
            }
            StatManager.statEvent(
                "view_discovery_page_material_view",
                mapOf(
                    "material_type" to if (isCourse) "课程" else "视频",
                    "material_id" to id
                )
            )
        }
    }

    /**
     * null clears both sets, true clears only course ids, and false clears only video ids.
     */
    fun clearVisibleItems(filter: Boolean? = null) {
        if (filter == null) {
            visibleCourseIds.clear()
            visibleVideoIds.clear()
        } else if (filter) {
            visibleCourseIds.clear()
        } else {
            visibleVideoIds.clear()
        }
    }


    fun itemClick(id: String, isCourse: Boolean) {
        StatManager.statEvent(
            "click_discovery_page_material_click",
            mapOf(
                "material_type" to if (isCourse) "课程" else "视频",
                "material_id" to id
            )
        )
    }
}
