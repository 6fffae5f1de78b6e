/*
 * Records the source and destination positions of a left and right item, plus an orientation.
 * Positions and orientation all use -1 for unset.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeMatchTuple(
    val leftSrcPos: Int = -1,
    var leftDestPos: Int = -1,
    val rightSrcPos: Int = -1,
    var rightDestPos: Int = -1,
    var orientation: Int = -1
) : IProguard {
    /**
     * Requires all four positions set and orientation still -1. Example: (0, 2, 1, 3, -1) is
     * matched, but (0, 2, 1, 3, 0) is not and reports isLeft.
     */
    val isMatched: Boolean get() = leftSrcPos != -1 && leftDestPos != -1 && rightSrcPos != -1 && rightDestPos != -1 && orientation == -1

    val isLeft: Boolean get() = orientation == 0

    val isRight: Boolean get() = orientation == 1
}
