/*
 * Fills an HSKHearingRealQuestionActivity's id, level, year and from fields from its launch
 * intent.
 */
package com.cyvarix.taoliapp.question.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HSKHearingRealQuestionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HSKHearingRealQuestionActivity
        // String extras are read only when the intent carries a Bundle. Otherwise, or when the key
        // is missing, the field keeps its current value.
        substitute.id = if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString(
            "id",
            substitute.id
        )
        // A missing int extra keeps the current value, so level stays 1 and year stays 0 from the
        // activity's defaults.
        substitute.level = substitute.intent.getIntExtra("level", substitute.level)
        substitute.year = substitute.intent.getIntExtra("year", substitute.year)
        substitute.from = if (null == substitute.intent.extras) substitute.from else substitute.intent.extras!!.getString(
            "from",
            substitute.from
        )
    }
}
