/*
 * Copies the "course_id", "lesson_id" and "stroke_lesson" string extras from the activity's launch
 * intent into its fields. When an extra is absent or null, the field keeps its current value.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StrokeLessonDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if it is given anything but this activity.
        val t: StrokeLessonDetailActivity = `object` as StrokeLessonDetailActivity
        t.courseId = 
            t.intent.extras?.getString("course_id", t.courseId) ?: t.courseId
        t.lessonId = 
            t.intent.extras?.getString("lesson_id", t.lessonId) ?: t.lessonId
        t.strokeLessonJson = 
            t.intent.extras?.getString("stroke_lesson", t.strokeLessonJson) ?: t.strokeLessonJson
    }
}
