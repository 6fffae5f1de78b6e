/*
 * Orders match items ascending by selectedIndex; a null argument throws through the !! operator.
 */
package com.cyvarix.taoliapp.practice

import practice.match.PracticeMatchItem
import java.util.Comparator

class OrderFallbackComparator : Comparator<PracticeMatchItem> {
    override fun compare(o1: PracticeMatchItem?, o2: PracticeMatchItem?): Int {
        return compareValues(o1!!.selectedIndex, o2!!.selectedIndex)
    }
}
