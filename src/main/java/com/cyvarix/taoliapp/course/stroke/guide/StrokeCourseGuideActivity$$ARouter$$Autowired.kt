package com.cyvarix.taoliapp.course.stroke.guide

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route injector of /app/course/stroke/guide: the "stroke_course" extra (the course as JSON,
 * maybe Base64) replaces courseJson when present.
 */
class `StrokeCourseGuideActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val act = target as StrokeCourseGuideActivity
        act.courseJson = act.intent.extras?.getString("stroke_course", act.courseJson) ?: act.courseJson
    }
}
