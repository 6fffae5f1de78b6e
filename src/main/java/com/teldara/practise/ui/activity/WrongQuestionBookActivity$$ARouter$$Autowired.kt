/*
 * When ARouter injects WrongQuestionBookActivity, this copies the routed courseId extra into the
 * activity's courseId field.
 */
package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WrongQuestionBookActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other object type makes this cast throw ClassCastException.
        val substitute = `object` as WrongQuestionBookActivity
        // If there are no extras, or no courseId among them, the field keeps the value it already
        // held.
        substitute.courseId = if (substitute.intent.extras == null) substitute.courseId else substitute.intent.extras!!.getString("courseId", substitute.courseId)
    }
}
