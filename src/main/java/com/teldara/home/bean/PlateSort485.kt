/*
 * Holds one plate's name, type, course modules and the optional route and subscript for its more
 * link.
 */
package com.teldara.home.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only displayMore has no default, so every construction must supply it.
 */
data class PlateSort485(
    val courseModules: List<CourseModule485>? = null,
    val displayMore: Boolean,
    val moreRoute: String? = null,
    val moreSubscript: Int? = null,
    val name: String? = null,
    val plateType: Int? = null
):IProguard
