package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductFile

/**
 * isClickExpanded starts false, so the file list begins collapsed.
 */
data class CourseProductFileMaterialModel(
    var courseFileList: List<CourseProductFile>? = null,
    var isClickExpanded: Boolean = false,
)
