/*
 * Plain data holder pairing a name and item type with a position that defaults to -1.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

data class CourseProductDetailsTabBean(
    var name: String,
    var itemType: Int,
    var position: Int = -1
)
