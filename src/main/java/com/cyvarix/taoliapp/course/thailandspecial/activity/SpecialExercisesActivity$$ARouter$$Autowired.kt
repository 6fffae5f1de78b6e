/*
 * Copies the launching intent's extras into the annotated fields of a SpecialExercisesActivity
 * passed to inject. Each string field keeps its current value when the intent has no extras or the
 * key is missing. isPreview likewise falls back to its current value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SpecialExercisesActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SpecialExercisesActivity = target as SpecialExercisesActivity
        substitute.unitId = substitute.intent.getExtras()?.getString("unitId", substitute.unitId) ?: substitute.unitId
        substitute.courseId = substitute.intent.getExtras()?.getString("courseId", substitute.courseId) ?: substitute.courseId
        substitute.productId = substitute.intent.getExtras()?.getString("product_id", substitute.productId) ?: substitute.productId
        substitute.isPreview = substitute.intent.getBooleanExtra("isPreview", substitute.isPreview)
    }
}
