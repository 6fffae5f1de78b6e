/*
 * Holds a handler counter and a position for courses and for dubbers, starting at 0 and -1; each
 * Notify value is its handler plus one.
 */
package com.cyvarix.taoliapp.discover

/**
 * 配音与课程变化数据
 */
data class DiscoverState(
    val coursesHandler: Int = 0, val coursesPosition: Int = -1,
    val dubbersHandler: Int = 0, val dubbersPosition: Int = -1
) {
    val coursesNotify: Int get() = coursesHandler + 1
    val dubbersNotify: Int get() = dubbersHandler + 1
}
