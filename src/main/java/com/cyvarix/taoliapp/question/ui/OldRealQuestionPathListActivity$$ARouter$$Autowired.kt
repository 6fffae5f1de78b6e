/*
 * Fills OldRealQuestionPathListActivity.questionId from the "id" string extra and pathType from
 * the "type" int extra, each keeping its existing value when the extra is absent.
 */
package com.cyvarix.taoliapp.question.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OldRealQuestionPathListActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OldRealQuestionPathListActivity
        target.questionId = if(target.intent.extras==null) target.questionId else target.intent.extras!!.getString("id", target.questionId)
        // No extras check is needed here because getIntExtra returns the default when no extras
        // are present.
        target.pathType = target.intent.getIntExtra("type", target.pathType)
    }
}
