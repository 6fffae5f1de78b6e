package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "id" and "type" extras of /newPractise/PracticeFeedback into PracticeFeedbackActivity. Each field keeps its current value when its extra is absent.
 */
class `PracticeFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PracticeFeedbackActivity
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
    }
}
