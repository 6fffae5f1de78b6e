/*
 * Reference to the String property OralLessonVideoState.videoUrl; get casts its receiver, so a
 * receiver of another type throws ClassCastException.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoUrlProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).videoUrl
}
