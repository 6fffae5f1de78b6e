/*
 * Property reference to the Int OralLessonVideoState.translateIndex; get casts the receiver to
 * that state and returns the index boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object TranslateIndexProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "translateIndex", "getTranslateIndex()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).translateIndex
    }
}
