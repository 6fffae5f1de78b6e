/*
 * Maps top tab names to integer indexes and codes and back, with unknown input falling back to
 * roadmap.
 */
package com.cyvarix.taoliapp.course.pager

object TopTabCodes {
    const val ROADMAP = 0
    const val AI_COURSE = 1
    const val REGION = 2

    /**
     * Offsets each index by 352, so "ai_course" gives 353 and unknown names give 352.
     */
    fun toTabCode(topTabName: String) = when (topTabName) {
        "roadmap" -> ROADMAP + 352
        "ai_course" -> AI_COURSE + 352
        "region" -> REGION + 352
        else -> ROADMAP + 352
    }

    /**
     * Accepts indexes 0 to 2, not the offset codes; any other value maps to "roadmap".
     */
    fun toTabName(tabCode: Int) = when (tabCode) {
        ROADMAP -> "roadmap"
        AI_COURSE -> "ai_course"
        REGION -> "region"
        else -> "roadmap"
    }

    fun toTabIndex(topTabName: String) = when (topTabName) {
        "roadmap" -> ROADMAP
        "ai_course" -> AI_COURSE
        "region" -> REGION
        else -> 0
    }
}
