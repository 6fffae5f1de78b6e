/*
 * Copies lesson ids, indices and the last-lesson flag from the intent extras into the activity's
 * fields, leaving all of them untouched when extras are absent.
 */
package com.cyvarix.taoliapp.course.oral.lesson.feedback

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the AI lesson feedback's route arguments from its intent, as ARouter's generated injectors do. */
class `OralLessonFeedbackActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as OralLessonFeedbackActivity
        val extras = t.intent.extras ?: return
        // An absent string key gives null, so the field keeps its prior value.
        t.courseId = extras.getString("course_id") ?: t.courseId
        t.unitId = extras.getString("unit_id") ?: t.unitId
        t.unitIndex = extras.getInt("unit_index", t.unitIndex)
        t.lessonId = extras.getString("lesson_id") ?: t.lessonId
        t.lessonIndex = extras.getInt("lesson_index", t.lessonIndex)
        t.isLastLesson = extras.getBoolean("is_last_lesson", t.isLastLesson)
    }
}
