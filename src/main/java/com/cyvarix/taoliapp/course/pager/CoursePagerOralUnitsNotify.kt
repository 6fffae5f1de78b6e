/*
 * Tells the unit adapter that every row may have changed, forcing a full rebind.
 */
package com.cyvarix.taoliapp.course.pager

internal fun notifyUnitsChanged(fragment: CoursePagerOralFragment) {
    fragment.unitAdapter.notifyDataSetChanged()
}
