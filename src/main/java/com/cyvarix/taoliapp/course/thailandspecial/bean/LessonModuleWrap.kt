/*
 * Wraps a lesson module with its index, its part wrappers and an optional back link to its lesson
 * wrapper.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.LessonModuleBean
import java.lang.ref.WeakReference

/**
 * The back link is weak, so get() can return null once the parent is collected.
 */
data class LessonModuleWrap(
    var index: Int,
    var lessonItemWrap: WeakReference<LessonItemWrap>? = null,
    var lessonModule: LessonModuleBean,
    var lessonPartList: MutableList<LessonPartWrap> = mutableListOf()
)
