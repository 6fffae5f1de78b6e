/*
 * Fills TakePhotoTranslationActivity's from field with the "from" intent extra when ARouter
 * injection runs for that activity.
 */
package com.cyvarix.taoliapp.translation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入：从 Intent extras 中读取 from
 */
open class `TakePhotoTranslationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.cyvarix.taoliapp.translation.activity.TakePhotoTranslationActivity
        val bundle = substitute.intent.extras
        // If there are no extras or no "from" key, the field keeps its current value. The cast
        // above throws if target is any other type.
        substitute.from = bundle?.getString("from", substitute.from) ?: substitute.from
    }
}
