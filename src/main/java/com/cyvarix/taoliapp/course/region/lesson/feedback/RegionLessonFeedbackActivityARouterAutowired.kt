/*
 * Copies extras from a RegionLessonFeedbackActivity's launching intent into its route fields,
 * using the same keys as the @Autowired names. For each field, the current value is passed as the
 * fallback, so an absent extra leaves the field unchanged. String fields read through the extras
 * Bundle only when that Bundle is non-null. Int and boolean fields use the Intent getters, which
 * apply the fallback themselves.
 */
package com.cyvarix.taoliapp.course.region.lesson.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegionLessonFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other target type throws ClassCastException.
        val substitute = target as RegionLessonFeedbackActivity
        // If extras exist but have no "course_id", getString returns the fallback, so the field
        // stays "".
        substitute.courseId =
            if (substitute.intent.extras == null) substitute.courseId else substitute.intent.extras!!
                .getString("course_id", substitute.courseId)
        substitute.unitId =
            if (substitute.intent.extras == null) substitute.unitId else substitute.intent.extras!!
                .getString("unit_id", substitute.unitId)
        // With no "unit_index" extra, the current value is kept; for a fresh activity that is 0.
        substitute.unitIndex =
            substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
        substitute.lessonId =
            if (substitute.intent.extras == null) substitute.lessonId else substitute.intent.extras!!
                .getString("lesson_id", substitute.lessonId)
        substitute.lessonIndex =
            substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson =
            substitute.intent.getBooleanExtra("is_last_lesson", substitute.isLastLesson)
    }
}
