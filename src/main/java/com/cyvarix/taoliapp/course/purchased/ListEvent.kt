/*
 * Defines the list item click event, which carries the clicked row's index.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class ListEvent {
    data class ItemClick(val index: Int) : ListEvent()
}
