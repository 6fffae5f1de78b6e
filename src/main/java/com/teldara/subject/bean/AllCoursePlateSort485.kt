/*
 * Holds one course plate: its name, plate type, course modules and the settings for a "more"
 * entry.
 */
package com.teldara.subject.bean

/**
 * Only displayMore has no default, so every construction must pass it.
 */
data class AllCoursePlateSort485(
    val courseModules: List<AllCourseModule485>? = null,
    val displayMore: Boolean,
    val moreRoute: String? = null,
    val moreSubscript: Int? = null,
    val timesCount: Int? = null,
    val name: String? = null,
    val plateType: Int? = null,
)
