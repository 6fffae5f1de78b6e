/*
 * Copies the "courseId" intent extra into a WrongQuestionPracticeActivity when inject runs. If the
 * activity has no extras, or the key is absent, the field keeps its current value. A target of any
 * other type makes the cast throw.
 */
package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WrongQuestionPracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WrongQuestionPracticeActivity = target as WrongQuestionPracticeActivity
        substitute.courseId =
            if (substitute.intent.extras == null) substitute.courseId
            else substitute.intent.extras!!.getString("courseId", substitute.courseId)
    }
}
