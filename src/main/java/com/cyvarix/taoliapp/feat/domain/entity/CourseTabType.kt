/*
 * Holds a course tab's name, code and category id, each nullable and defaulting to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseTabType(
    val name: String? = null,
    val code: String? = null,
    val categoryId: String? = null
) :
    IProguard
