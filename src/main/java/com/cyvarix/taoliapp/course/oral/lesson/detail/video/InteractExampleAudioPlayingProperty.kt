/*
 * Property reference to OralLessonVideoState.isInteractExampleAudioPlaying, a boolean; get casts
 * its argument to that state, so a wrong receiver fails with ClassCastException.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractExampleAudioPlayingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isInteractExampleAudioPlaying", "isInteractExampleAudioPlaying()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isInteractExampleAudioPlaying
    }
}
