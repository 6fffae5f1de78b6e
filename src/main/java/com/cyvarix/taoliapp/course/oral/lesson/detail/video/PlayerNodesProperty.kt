/*
 * Reference to OralLessonVideoState.playerNodes, a java.util.List per its getter signature; get
 * casts the receiver and fails on other types.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object PlayerNodesProperty : PropertyReference1Impl(OralLessonVideoState::class.java,
    "playerNodes", "getPlayerNodes()Ljava/util/List;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as OralLessonVideoState).playerNodes
}
