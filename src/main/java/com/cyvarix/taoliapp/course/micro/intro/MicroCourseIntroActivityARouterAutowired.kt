/*
 * Copies the "id" extra from the launching intent into MicroCourseIntroActivity.courseId when the
 * router injects fields. With no extras or no "id" key, the field keeps its current value, which
 * is "" by default.
 */
package com.cyvarix.taoliapp.course.micro.intro

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * This Class is Generate by ARouter, Don't edit it.
 */
class `MicroCourseIntroActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val act = target as MicroCourseIntroActivity
        val bundle = act.intent.extras

        act.courseId = bundle?.getString("id", act.courseId) ?: act.courseId
    }
}
