/*
 * Orders match items ascending by position; a null item throws through the !! operator.
 */
package com.cyvarix.taoliapp.practice

import practice.match.PracticeMatchItem
import java.util.Comparator

class IndexComparator : Comparator<PracticeMatchItem> {
    override fun compare(o1: PracticeMatchItem?, o2: PracticeMatchItem?): Int {
        return compareValues(o1!!.position, o2!!.position)
    }
}
