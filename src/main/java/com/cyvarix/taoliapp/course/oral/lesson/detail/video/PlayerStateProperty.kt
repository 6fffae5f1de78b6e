/*
 * Reference to OralLessonVideoState.playerState, an Int; get casts its receiver and throws
 * ClassCastException for any other type.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object PlayerStateProperty : PropertyReference1Impl(OralLessonVideoState::class.java,
    "playerState", "getPlayerState()I", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).playerState
}
