/*
 * Fills a PractiseAnswerDisplayActivity's fields from the Intent that started it when inject
 * receives that activity. Strings are read from the extras Bundle with the field's value as
 * default, ints through getIntExtra, and the byte array through getByteArrayExtra. The Elvis
 * operator covers a missing Bundle or a missing array.
 */
package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the extras of /newPractise/PractiseAnswersDisplay into PractiseAnswerDisplayActivity. Each field keeps its current value when its extra is absent.
 */
class `PractiseAnswerDisplayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as PractiseAnswerDisplayActivity
        substitute.entityToJson = substitute.intent.extras?.getString("entityToJson", substitute.entityToJson) ?: substitute.entityToJson
        substitute.businessType = substitute.intent.getIntExtra("businessType", substitute.businessType)
        // The extra key is answerResultList, not the field name, so a sender must use that key.
        substitute.answerResultListToJson = substitute.intent.getByteArrayExtra("answerResultList") ?: substitute.answerResultListToJson
        substitute.selectPosition = substitute.intent.getIntExtra("selectPosition", substitute.selectPosition)
        substitute.sort = substitute.intent.getIntExtra("sort", substitute.sort)
        substitute.total = substitute.intent.getIntExtra("total", substitute.total)
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
    }
}
