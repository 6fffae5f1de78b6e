/*
 * Property reference to the boolean OralLessonVideoState.isPlayerCompletionShowing; get casts its
 * receiver to that state and returns the flag as a boxed Boolean.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object PlayerCompletionShowingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isPlayerCompletionShowing", "isPlayerCompletionShowing()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isPlayerCompletionShowing
    }
}
