/*
 * Property reference to OralLessonVideoState.playerCaptionType, an Int by its descriptor; get
 * casts the receiver and returns the value boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object PlayerCaptionTypeProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "playerCaptionType", "getPlayerCaptionType()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).playerCaptionType
    }
}
