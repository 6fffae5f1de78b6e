/*
 * Copies routed extras into CourseScheduleVideoDetailsActivity's fields. Each string field takes
 * its extra when present and keeps its current value when the extras bundle or the key is missing;
 * selectPosition does the same through getIntExtra.
 */
package com.cyvarix.taoliapp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseScheduleVideoDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as CourseScheduleVideoDetailsActivity
        substitute.productId = substitute.intent.extras.let {
            if (it == null) substitute.productId else it.getString("productId", substitute.productId)
        }
        substitute.courseId = substitute.intent.extras.let {
            if (it == null) substitute.courseId else it.getString("courseId", substitute.courseId)
        }
        substitute.classId = substitute.intent.extras.let {
            if (it == null) substitute.classId else it.getString("classId", substitute.classId)
        }
        substitute.selectPosition = substitute.intent.getIntExtra(
            "selectPosition",
            substitute.selectPosition
        )
    }
}
