/*
 * Copies the routed intent extras for current grade code, max grade code and grades JSON into a
 * RoadmapGradeActivity, and uses each field's existing value as the default when its extra is
 * absent.
 */
package com.cyvarix.taoliapp.roadmap.grade

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoadmapGradeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoadmapGradeActivity
        substitute.currGradeCode =
            substitute.intent.getIntExtra(
                "curr_grade_code",
                substitute.currGradeCode
            )
        substitute.maxGradeCode =
            substitute.intent.getIntExtra(
                "max_grade_code",
                substitute.maxGradeCode
            )
        // The outer elvis keeps the field unchanged when the intent has no extras bundle at all,
        // because getString is then never called.
        substitute.gradesJson = substitute.intent.extras?.getString(
            "grades_json",
            substitute.gradesJson
        ) ?: substitute.gradesJson
    }
}
