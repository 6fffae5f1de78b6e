/*
 * Property reference to OralLessonVideoState.lessonNodes, a List by its descriptor; get returns it
 * from the receiver cast to that state.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object LessonNodesProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "lessonNodes", "getLessonNodes()Ljava/util/List;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).lessonNodes
    }
}
