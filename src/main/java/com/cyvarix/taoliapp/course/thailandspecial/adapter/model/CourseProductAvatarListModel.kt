/*
 * Holds avatar strings and a nullable study count that defaults to 0.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

data class CourseProductAvatarListModel(
    var avatarList: List<String>? = null,
    var studyNum: Int? = 0,
)
