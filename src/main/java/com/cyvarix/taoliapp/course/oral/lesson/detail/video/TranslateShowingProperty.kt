/*
 * Property reference to the boolean OralLessonVideoState.isTranslateShowing; get returns it boxed
 * and throws for a receiver of another type.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object TranslateShowingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isTranslateShowing", "isTranslateShowing()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isTranslateShowing
    }
}
