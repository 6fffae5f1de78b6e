/*
 * Sealed hierarchy of intro-screen events. Events with no payload are singleton objects compared
 * by identity, and events with data are plain classes.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMattEntity

sealed class StrokeCourseIntroEvent {

    object Pause : StrokeCourseIntroEvent()

    object Resume : StrokeCourseIntroEvent()

    object Refresh : StrokeCourseIntroEvent()

    /**
     * index is passed through as given; nothing here checks it against the available categories.
     */
    class SelectCat(val index: Int) : StrokeCourseIntroEvent()

    object Start : StrokeCourseIntroEvent()

    class MattClicked(val matt: StrokeCourseMattEntity) : StrokeCourseIntroEvent()

    /**
     * Carries an answer's correctness, its input items and options as Int lists, a float score and
     * feedback text.
     */
    class SubmitAnswer(val correct: Boolean,
                       val inputItems: List<Int>,
                       val score: Float,
                       val feedback: String,
                       val options: List<Int>) : StrokeCourseIntroEvent()

    /**
     * anonymous travels alongside the ids of the lesson the feedback is about.
     */
    class SubmitFeedback(val anonymous: Boolean,
                         val courseId: String,
                         val lessonId: String) : StrokeCourseIntroEvent()

    class SetFlag(val enabled: Boolean) : StrokeCourseIntroEvent()

    object Dismiss : StrokeCourseIntroEvent()
}
