/*
 * Fills a ReadOnlyPracticeActivity's courseId, type and questionIdList from its intent extras.
 */
package com.teldara.practise.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ReadOnlyPracticeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ReadOnlyPracticeActivity = target as ReadOnlyPracticeActivity
        substitute.courseId = substitute.intent.extras?.getString("courseId", substitute.courseId)
            ?: substitute.courseId
        // The current type serves as the default, so type must be non-null here or the !! throws.
        val intExtra = substitute.intent.getIntExtra("type", substitute.type!!)
        substitute.type = intExtra
        // Unlike the other two fields, a missing extra sets this list to null rather than keeping
        // its current value.
        substitute.questionIdList = substitute.intent.getSerializableExtra("question_id_list") as java.util.ArrayList<String>?
    }
}
