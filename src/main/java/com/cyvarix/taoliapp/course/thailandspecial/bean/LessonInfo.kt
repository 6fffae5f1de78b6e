/*
 * Describes one course unit and its list of modules; it is Serializable, so each nested Module
 * must be too.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import java.io.Serializable

data class LessonInfo(
    var courseId: String? = "",
    var modules: List<Module>? = emptyList(),
    var name: String? = "",
    var sort: Int? = 0,
    var unitId: String? = "",
    var unitSort: Int? = 0
):Serializable
