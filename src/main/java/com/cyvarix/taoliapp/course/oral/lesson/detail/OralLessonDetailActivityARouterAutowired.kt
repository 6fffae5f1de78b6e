/*
 * Fills OralLessonDetailActivity's route fields from its launching intent, using the same keys as
 * the @Autowired names. String fields read the extras bundle with the field's current value as the
 * default, and keep that value again when there is no bundle. Int and boolean fields use the
 * intent's typed getters with the current value as the default, so a missing key leaves the field
 * unchanged.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `OralLessonDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override public fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)
        // A target of any other type, or null, makes this cast throw.
        val substitute = target as OralLessonDetailActivity
        // Example: an intent with no extras bundle leaves courseId as "".
        substitute.courseId = substitute.intent.extras?.getString("course_id", substitute.courseId) ?: substitute.courseId
        substitute.unitId = substitute.intent.extras?.getString("unit_id", substitute.unitId) ?: substitute.unitId
        // Example: with "unit_index" missing, getIntExtra returns the current value, 0.
        substitute.unitIndex = substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
        substitute.lessonId = substitute.intent.extras?.getString("lesson_id", substitute.lessonId) ?: substitute.lessonId
        substitute.lessonIndex = substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson = substitute.intent.getBooleanExtra("is_last_lesson", substitute.isLastLesson)
        substitute.oralLesson = substitute.intent.extras?.getString("oral_lesson", substitute.oralLesson) ?: substitute.oralLesson
        substitute.channel = substitute.intent.getIntExtra("channel", substitute.channel)
    }
}
