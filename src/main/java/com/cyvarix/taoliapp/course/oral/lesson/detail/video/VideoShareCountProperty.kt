/*
 * Reference to the Int property OralLessonVideoState.videoShareCount; get casts its receiver, so a
 * wrong receiver type throws ClassCastException.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoShareCountProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "videoShareCount", "getVideoShareCount()I", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).videoShareCount
}
