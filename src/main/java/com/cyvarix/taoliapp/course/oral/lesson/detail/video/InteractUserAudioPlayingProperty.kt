/*
 * Property reference to OralLessonVideoState.isInteractUserAudioPlaying, a boolean; get casts the
 * receiver to that state and returns the flag boxed as Boolean.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractUserAudioPlayingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isInteractUserAudioPlaying", "isInteractUserAudioPlaying()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isInteractUserAudioPlaying
    }
}
