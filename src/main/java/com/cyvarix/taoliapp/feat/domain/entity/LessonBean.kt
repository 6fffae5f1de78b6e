/*
 * Describes a lesson: its ids, name, sort values, free and status flags, and its list of modules;
 * every field is nullable but defaults to empty or zero.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class LessonBean(
    var courseId: String? = "",
    var lessonId: String? = "",
    var unitId: String? = "",
    var modules: List<LessonModuleBean>? = listOf(),
    var name: String? = "",
    var typeSort: Int? = 0,
    var sort: Int? = 0,
    var unitSort: Int? = 0,
    var isFree: Int? = 0,
    var status: Int? = 0
) : IProguard
