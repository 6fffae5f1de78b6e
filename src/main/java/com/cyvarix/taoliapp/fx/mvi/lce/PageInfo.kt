/*
 * Holds the page size, the current index and whether counting starts at zero or one; only
 * subclasses can change the index.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

open class PageInfo(
    val size: Int,
    val zeroStart: Boolean = true,
    index: Int = if (zeroStart.not()) 1 else 0
) {
    var index: Int = index
        protected set

    /**
     * For example, zeroStart = false gives first = 1, so isFirst() holds while index is 1.
     */
    val first: Int = if (zeroStart.not()) 1 else 0

    fun isFirst(): Boolean = index == first

    override fun toString(): String = "PageInfo(index=$index, size=$size, zeroStart=$zeroStart)"
}
