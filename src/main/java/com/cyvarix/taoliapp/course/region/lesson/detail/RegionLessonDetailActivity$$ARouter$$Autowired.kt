/*
 * Fills the region lesson detail activity's course, unit and lesson ids and indices, last-lesson
 * flag, oral lesson string and channel from its intent. Each field keeps its current value when
 * its key is missing.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** The route injector of the region lesson detail (/app/course/region/lesson/detail): fills its route arguments. */
class `RegionLessonDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RegionLessonDetailActivity
        // This bundle may be null and there is no early return. Strings fall back through the
        // elvis, while the intent's typed getters return their default on their own.
        val extras = substitute.intent.extras
        // getString's second argument covers a missing key, and the elvis covers a null bundle.
        substitute.courseId = extras?.getString("course_id", substitute.courseId) ?: substitute.courseId
        substitute.unitId = extras?.getString("unit_id", substitute.unitId) ?: substitute.unitId
        substitute.unitIndex = substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
        substitute.lessonId = extras?.getString("lesson_id", substitute.lessonId) ?: substitute.lessonId
        substitute.lessonIndex = substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson = substitute.intent.getBooleanExtra("is_last_lesson", substitute.isLastLesson)
        substitute.oralLesson = extras?.getString("oral_lesson", substitute.oralLesson) ?: substitute.oralLesson
        substitute.channel = substitute.intent.getIntExtra("channel", substitute.channel)
    }
}
