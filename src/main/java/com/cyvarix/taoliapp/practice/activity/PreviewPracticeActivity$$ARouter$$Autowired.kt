package com.cyvarix.taoliapp.practice.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "questionid" extra of /app/exercise/detail into PreviewPracticeActivity. Each field keeps its current value when its extra is absent.
 */
class `PreviewPracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PreviewPracticeActivity
        substitute.questionId = substitute.intent.extras?.getString("questionid", substitute.questionId) ?: substitute.questionId
    }
}
