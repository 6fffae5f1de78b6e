/*
 * Property reference to the boolean OralLessonVideoState.isInteractEvaluating; get returns it
 * boxed and throws for a receiver of any other type.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractEvaluatingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isInteractEvaluating", "isInteractEvaluating()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isInteractEvaluating
    }
}
