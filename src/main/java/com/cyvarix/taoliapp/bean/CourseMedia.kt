/*
 * Holds one course media or social-link entry as an immutable value with generated equality and
 * copy.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class CourseMedia(
    val iconUrl: String? = null,
    val lang: String? = null,
    val linkUrl: String? = null,
    val socialCopy: String? = null,
    val socialId: String? = null,
    val socialName: String? = null,
    val socialType: Int? = null,
    val sort: Int? = null,
    val tips: String? = null,
    val title: String? = null
) : IProguard
