/*
 * One course label module with an optional name, plate list and scStatisKey, each null by default.
 */
package com.teldara.subject.bean

data class AllCourseLabelModule485(
    val name: String? = null,
    val plateSort: MutableList<AllCoursePlateSort485>? = null,
    val scStatisKey: String? = null,
)
