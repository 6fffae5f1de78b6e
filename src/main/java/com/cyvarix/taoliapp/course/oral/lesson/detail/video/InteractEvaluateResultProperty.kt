/*
 * Property reference to OralLessonVideoState.interactEvaluateResult, typed
 * OralLessonEvaluateResultEntity by its descriptor; get casts the receiver to that state and
 * returns the value.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractEvaluateResultProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "interactEvaluateResult", "getInteractEvaluateResult()Lcom/cyvarix/taoliapp/feat/domain/entity/OralLessonEvaluateResultEntity;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).interactEvaluateResult
    }
}
