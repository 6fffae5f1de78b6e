/*
 * Copies the "productId" string extra from the intent onto the target's productId field, keeping
 * the field's current value when extras are absent or lack that key; the target must be a
 * SkillsCourseLearningDetailsActivity, or the cast throws.
 */
package com.teldara.subject.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SkillsCourseLearningDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as SkillsCourseLearningDetailsActivity
        substitute.productId = if (substitute.intent.extras == null) substitute.productId else substitute.intent.extras!!.getString(
            "productId",
            substitute.productId
        )
    }
}
