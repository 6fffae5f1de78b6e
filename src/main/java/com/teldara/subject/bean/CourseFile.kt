package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * @Class: CourseFile
 * @Description: 课程-关联文件
 */
data class CourseFile(
    val previewContent: String? = null,
    val title: String? = null,
    val url: String? = null
) : IProguard
