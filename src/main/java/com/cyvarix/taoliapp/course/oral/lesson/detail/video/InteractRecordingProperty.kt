/*
 * Property reference to the boolean OralLessonVideoState.isInteractRecording; get casts its
 * receiver to that state and throws for null or for other types.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractRecordingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isInteractRecording", "isInteractRecording()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isInteractRecording
    }
}
