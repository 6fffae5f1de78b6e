/*
 * Wraps a lesson part with its index, an isLast flag and nullable weak back links to its lesson
 * and module wrappers.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.LessonPartBean
import java.lang.ref.WeakReference

data class LessonPartWrap(
    var index: Int,
    var lessonItemWrap: WeakReference<LessonItemWrap>? = null,
    var lessonModuleWrap: WeakReference<LessonModuleWrap>? = null,
    var lessonPart: LessonPartBean,
    var isLast: Boolean = false,
)
