/*
 * Wraps a lesson with its index, a purchase value defaulting to 0, an expanded flag and its module
 * wrappers.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.LessonBean

data class LessonItemWrap(
    var index: Int,
    var item: LessonBean,
    var isBuy: Int = 0,
    var isExpanded: Boolean = false,
    var lessonModuleList: MutableList<LessonModuleWrap> = mutableListOf()
)
