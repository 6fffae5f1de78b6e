/*
 * Reference to OralLessonVideoState.loopNum; get casts the receiver and returns the Int boxed, or
 * throws ClassCastException.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object LoopNumProperty : PropertyReference1Impl(OralLessonVideoState::class.java,
    "loopNum", "getLoopNum()I", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).loopNum
}
