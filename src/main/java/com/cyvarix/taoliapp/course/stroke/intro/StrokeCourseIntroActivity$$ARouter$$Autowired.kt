package com.cyvarix.taoliapp.course.stroke.intro

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route injector of /app/course/stroke/intro (the route group names its four string
 * arguments): each extra that is present replaces the field's empty-string default.
 */
class `StrokeCourseIntroActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val act = target as StrokeCourseIntroActivity
        val bundle = act.intent.extras

        act.from = bundle?.getString("from", act.from) ?: act.from
        act.courseId = bundle?.getString("course_id", act.courseId) ?: act.courseId
        act.lessonId = bundle?.getString("lesson_id", act.lessonId) ?: act.lessonId
        act.titleName = bundle?.getString("title_name", act.titleName) ?: act.titleName
    }
}
