/*
 * Copies the launch intent's extras into an ExerciseReportActivity's fields; a target of any other
 * type throws ClassCastException at the cast. Each read passes the field's current value as the
 * default, so a missing extra leaves the initializer in place, for example businessType 2 or
 * version -1.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExerciseReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExerciseReportActivity
        // When the intent carries no extras bundle, the safe call yields null and the elvis keeps
        // the existing value.
        substitute.beanJson = substitute.intent.extras?.getString(
            "exercise_report_params_beanjson",
            substitute.beanJson
        ) ?: substitute.beanJson
        substitute.businessType = substitute.intent.getIntExtra(
            "businessType",
            substitute.businessType
        )
        substitute.reportId =
            substitute.intent.extras?.getString("report_id", substitute.reportId) ?: substitute.reportId

        substitute.version = substitute.intent.getIntExtra("version", substitute.version)

        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
