/*
 * Copies the launching Intent's extras into OralLessonIntroActivity's six @Autowired fields under
 * the same keys, keeping each field's current value whenever a key is absent. It also looks up the
 * SerializationService and stores it in its field. The target must be an OralLessonIntroActivity,
 * or the cast throws.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OralLessonIntroActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    ARouter.getInstance().navigation(SerializationService::class.java).also {
      serializationService = it
    }
    var substitute =
        target as com.cyvarix.taoliapp.course.oral.lesson.intro.OralLessonIntroActivity
    // Strings read from extras with a fallback, so a missing bundle or key leaves the field
    // unchanged.
    substitute.courseId = substitute.intent.extras?.getString("course_id", substitute.courseId) ?:
        substitute.courseId
    substitute.unitId = substitute.intent.extras?.getString("unit_id", substitute.unitId) ?:
        substitute.unitId
    substitute.unitIndex = substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
    substitute.lessonId = substitute.intent.extras?.getString("lesson_id", substitute.lessonId) ?:
        substitute.lessonId
    substitute.lessonIndex = substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
    substitute.isLastLesson = substitute.intent.getBooleanExtra("is_last_lesson",
        substitute.isLastLesson)
  }
}
