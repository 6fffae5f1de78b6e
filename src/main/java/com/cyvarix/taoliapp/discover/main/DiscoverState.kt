/*
 * Counters start at 0 and positions at -1, and the getNext methods return the counter plus one
 * without changing state.
 */
package com.cyvarix.taoliapp.discover.main

data class DiscoverState(
    val coursesHandler: Int = 0,
    val coursesPosition: Int = -1,

    val dubbersHandler: Int = 0,
    val dubbersPosition: Int = -1
) {
    fun getNextCoursesHandler(): Int = coursesHandler + 1

    fun getNextDubbersHandler(): Int = dubbersHandler + 1
}
