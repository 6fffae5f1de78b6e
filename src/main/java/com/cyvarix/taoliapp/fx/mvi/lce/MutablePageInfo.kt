/*
 * Page cursor that moves one step per call; unlike PageInfo, it defaults to one-based indexing.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

class MutablePageInfo(size: Int, zeroStart: Boolean = false, index: Int = if (zeroStart.not()) 1 else 0) : PageInfo(size, zeroStart, index) {
    fun prev() {
        index--
    }

    fun next() {
        index++
    }

    fun reset() {
        index = first
    }
}
