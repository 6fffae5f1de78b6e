/*
 * Property reference to OralLessonVideoState.isEnVideo whose get throws unless the receiver is an
 * OralLessonVideoState, null included.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object EnVideoProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isEnVideo", "isEnVideo()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isEnVideo
    }
}
