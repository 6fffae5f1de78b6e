/*
 * Copies the routed extras entityToJson, businessType and isPreview from the intent into a
 * PractiseStartCountdownActivity, and keeps each field's current value when its extra is absent.
 */
package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PractiseStartCountdownActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so any other target type throws ClassCastException.
        val substitute: PractiseStartCountdownActivity = target as PractiseStartCountdownActivity
        // Bundle.getString falls back to the current value for a missing key, and the elvis covers
        // an intent with no extras bundle.
        substitute.entityToJson = substitute.intent.extras?.getString("entityToJson", substitute.entityToJson)
            ?: substitute.entityToJson
        val intExtra = substitute.intent.getIntExtra("businessType", substitute.businessType)
        substitute.businessType = intExtra
        substitute.isPreview = substitute.intent.getBooleanExtra("isPreview", substitute.isPreview)
    }
}
