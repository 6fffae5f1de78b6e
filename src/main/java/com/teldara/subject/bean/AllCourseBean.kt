/*
 * Holds an optional, mutable list of course label modules, which is null when absent.
 */
package com.teldara.subject.bean

data class AllCourseBean(
    val modules: MutableList<AllCourseLabelModule485>? = null,
)
