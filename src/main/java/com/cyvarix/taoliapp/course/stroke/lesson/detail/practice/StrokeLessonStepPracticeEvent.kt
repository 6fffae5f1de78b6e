/*
 * Events for the practice view model; StepLoaded carries the ids and an already loaded, non-null
 * lesson entity.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.practice

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

sealed class StrokeLessonStepPracticeEvent {
    // 把当前课程和详情数据交给练习页。
    class StepLoaded(
        val courseId: String,
        val lessonId: String,
        val lesson: StrokeLessonDetailEntity,
    ) : StrokeLessonStepPracticeEvent()
}
