/*
 * Saves and reads a selected week index in shared preferences, under a key built from the user,
 * course and product.
 */
package com.cyvarix.taoliapp.course.thailandspecial.helper

import com.blankj.utilcode.util.SPUtils
import app.common2.UserManager

object UnitCourseListHelper {

    const val TAG = "UnitCourseListHelper"

    private const val UNIT_COURSE_LIST = "UnitCourseList"

    private fun getId(courseId: String, productId: String, key: String = UNIT_COURSE_LIST): String {
        // Joins user id, course id, product id and key with hyphens.
        return "${UserManager.userId()}-$courseId-$productId-$key"
    }

    fun getSelectedWeek(courseId: String, productId: String): Int? {
        val id = getId(courseId, productId)
        val index = SPUtils.getInstance().getInt(id, -1)
        // -1 is the default for a missing key, so a stored -1 also reads back as null.
        return if (index == -1) {
            null; } else index
    }

    fun saveSelectedWeek(courseId: String, productId: String, index: Int?) {
        // A null index is ignored, leaving any earlier saved value in place.
        index?.let {
            val id = getId(courseId, productId)
            SPUtils.getInstance().put(id, it)
        }
    }

}
