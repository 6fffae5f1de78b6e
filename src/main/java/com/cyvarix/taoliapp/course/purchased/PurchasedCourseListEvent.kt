/*
 * User input for the purchased-course list; a click reports only the row index.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class PurchasedCourseListEvent {
    data class ItemClick(val index: Int) : PurchasedCourseListEvent()
}
