package com.cyvarix.taoliapp.course.stroke.lesson.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route injector of the stroke lesson's step screens: their route arguments are declared on this base
 * class, so ARouter's injection (which walks up from each step fragment) fills them here.
 */
class `StrokeLessonStepFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val t = target as StrokeLessonStepFragment<*, *, *, *, *>
        val args = t.arguments ?: return
        t.courseId = args.getString("course_id", t.courseId)
        t.lessonId = args.getString("lesson_id", t.lessonId)
        t.strokeLesson = args.getString("stroke_lesson", t.strokeLesson)
    }
}
