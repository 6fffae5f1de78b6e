/*
 * Holds a course column's display name and cover image url.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseColumnEntity(
    val name: String,
    val coverUrl: String
) : IProguard
