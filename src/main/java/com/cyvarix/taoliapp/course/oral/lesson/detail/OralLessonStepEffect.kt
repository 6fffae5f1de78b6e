/*
 * Effects that tell the lesson-step view to show or hide its loading indicator.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

sealed class OralLessonStepEffect {
    object ShowLoading : OralLessonStepEffect()
    object HideLoading : OralLessonStepEffect()
}
