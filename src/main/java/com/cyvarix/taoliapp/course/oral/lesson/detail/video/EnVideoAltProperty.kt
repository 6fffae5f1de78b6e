/*
 * Second property reference to OralLessonVideoState.isEnVideo, with the same name and descriptor
 * as EnVideoProperty; get returns the boxed boolean.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object EnVideoAltProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isEnVideo", "isEnVideo()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isEnVideo
    }
}
