/*
 * Holds the detail screen's course id and entity. data stays null until it is loaded.
 */
package com.cyvarix.taoliapp.course.micro

import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity

data class MicroCourseDetailState(
    val id: String = "",
    val data: MicroCourseEntity? = null,
) {

}
