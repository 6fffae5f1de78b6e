package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the course introduction's route argument (`course_id`) from its intent, as ARouter's generated injectors do. */
class `CourseIntroduceActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as CourseIntroduceActivity
        val extras = t.intent.extras ?: return
        t.courseId = extras.getString("course_id", t.courseId) ?: t.courseId
    }
}
