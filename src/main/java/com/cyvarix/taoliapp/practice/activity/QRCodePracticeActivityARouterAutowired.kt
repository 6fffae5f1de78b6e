/*
 * Copies the launching intent's "qrid" extra into QRCodePracticeActivity.qrId through ARouter's
 * ISyringe hook. It keeps the current value when there are no extras or no such key, and fails for
 * any other target type.
 */
package com.cyvarix.taoliapp.practice.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QRCodePracticeActivity$$ARouter$$Autowired` : ISyringe {
    
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as QRCodePracticeActivity
        substitute.qrId = substitute.intent
            .extras
            ?.getString("qrid", substitute.qrId)
            ?: substitute.qrId
    }
}
