/*
 * Property reference to the Int OralLessonVideoState.nodeIndex; get casts its receiver to that
 * state and returns the index boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object NodeIndexProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "nodeIndex", "getNodeIndex()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).nodeIndex
    }
}
