/*
 * Holds one lesson row of a course product: its IDs, media links, free flag, sort order and
 * progress.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class CourseProductTable(
    var courseId: String? = "",
    var duration: String? = "",
    var id: String? = "",
    var isFree: Boolean = false,
    var name: String? = "",
    var picture: String? = "",
    var progress: Int? = 0,
    var sort: Int? = 0,
    var videoId: String? = "",
    var videoUrl: String? = ""
) : IProguard
