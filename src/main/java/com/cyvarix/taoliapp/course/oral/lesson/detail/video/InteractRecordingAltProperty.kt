/*
 * Another property reference to OralLessonVideoState.isInteractRecording, with the same name and
 * descriptor as InteractRecordingProperty; get returns the boxed boolean.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractRecordingAltProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isInteractRecording", "isInteractRecording()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isInteractRecording
    }
}
