/*
 * Copies the "course_id" and "pinyin_course" string extras from the launching intent into
 * PinyinLessonListActivity's fields, so RouterExt.inject can fill them before the activity reads
 * them.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PinyinLessonListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PinyinLessonListActivity

        // If the extras bundle or the key is missing, the field keeps its current value, which is
        // "" by default.
        substitute.courseId = substitute.intent.extras?.getString("course_id", substitute.courseId) ?: substitute.courseId

        substitute.pinyinCourse = substitute.intent.extras?.getString("pinyin_course", substitute.pinyinCourse) ?: substitute.pinyinCourse
    }
}
