/*
 * Immutable course file record of title, URL and preview content, each nullable.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseFile(
    val previewContent: String? = null,
    val title: String? = null,
    val url: String? = null
): IProguard
