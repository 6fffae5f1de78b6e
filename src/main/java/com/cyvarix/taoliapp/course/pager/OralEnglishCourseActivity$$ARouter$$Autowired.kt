/*
 * Copies the "unit_id" and "from" route extras from the current intent into the fields of
 * OralEnglishCourseActivity.
 */
package com.cyvarix.taoliapp.course.pager

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入 Autowired 字段
 */
class `OralEnglishCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(
            SerializationService::class.java)
        val substitute = target as OralEnglishCourseActivity
        val bundle: Bundle? = substitute.intent.extras

        // Without an extras bundle or key, each field keeps its current value, which is an empty
        // string unless set earlier.
        substitute.unitId = bundle?.getString("unit_id", substitute.unitId) ?: substitute.unitId
        substitute.from = bundle?.getString("from", substitute.from) ?: substitute.from

    }
}
