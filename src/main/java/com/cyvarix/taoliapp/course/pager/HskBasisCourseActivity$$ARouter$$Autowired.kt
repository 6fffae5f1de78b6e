/*
 * Copies the route extras "grade_id", "grade", "grade_name", "station_id" and "prize_id" from the
 * activity's current intent into the matching fields of HskBasisCourseActivity.
 */
package com.cyvarix.taoliapp.course.pager

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入 Autowired 字段
 */
class `HskBasisCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(
            SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as HskBasisCourseActivity
        val bundle: Bundle? = substitute.intent.extras

        // A missing extras bundle or missing key keeps the field's current value, e.g. "" from its
        // initializer.
        substitute.gradeId = bundle?.getString("grade_id", substitute.gradeId) ?: substitute.gradeId
        // grade is read straight from the intent and defaults to the current value, which is 0
        // unless set earlier.
        substitute.grade = substitute.intent.getIntExtra("grade", substitute.grade)
        substitute.gradeName = bundle?.getString("grade_name", substitute.gradeName) ?: substitute.gradeName
        substitute.stationId = bundle?.getString("station_id", substitute.stationId) ?: substitute.stationId
        substitute.prizeId = bundle?.getString("prize_id", substitute.prizeId) ?: substitute.prizeId

    }
}
