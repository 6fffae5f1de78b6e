/*
 * Property reference to OralLessonVideoState.captionsHandler, an Int by its descriptor; get casts
 * the receiver to that state and boxes the result.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object CaptionsHandlerProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "captionsHandler", "getCaptionsHandler()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).captionsHandler
    }
}
