/*
 * Property reference to OralLessonVideoState.videoCaptionType, an Int by its descriptor; get casts
 * the receiver and returns the value boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoCaptionTypeProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "videoCaptionType", "getVideoCaptionType()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).videoCaptionType
    }
}
