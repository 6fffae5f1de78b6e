/*
 * Property reference to OralLessonVideoState.translateSentence, typed SentenceCapEntity by its
 * descriptor; get casts the receiver to that state and returns the value.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object TranslateSentenceProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "translateSentence", "getTranslateSentence()Lcom/cyvarix/taoliapp/feat/domain/entity/SentenceCapEntity;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).translateSentence
    }
}
