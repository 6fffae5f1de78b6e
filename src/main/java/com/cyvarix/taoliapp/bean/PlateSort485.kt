/*
 * Holds a named plate with its course modules and an optional more route; displayMore has no
 * default, so every caller must pass it.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class PlateSort485(
    val courseModules: List<CourseModule485>? = null,
    val displayMore: Boolean,
    val moreRoute: String? = null,
    val moreSubscript: Int? = null,
    val name: String? = null,
    val plateType: Int? = null
) : IProguard
