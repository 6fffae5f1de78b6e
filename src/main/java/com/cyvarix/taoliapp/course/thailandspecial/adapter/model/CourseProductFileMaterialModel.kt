/*
 * Holds a nullable course file list and a mutable expanded flag, false by default.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.bean.CourseFile

data class CourseProductFileMaterialModel(
    var courseFileList: List<CourseFile>? = null,
    var isClickExpanded: Boolean = false,
)
