/*
 * Property reference to OralLessonVideoState.isShowPinyin; get casts its receiver, so any other
 * receiver type throws ClassCastException.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object IsShowPinyinProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isShowPinyin", "isShowPinyin()Z", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).isShowPinyin
}
