/*
 * Copies intent extras into UnitCourseDetailActivity's autowired fields, using the names their
 * annotations declare. Serializable extras become null when absent, while isPreview and from keep
 * their current values when missing.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.alibaba.android.arouter.launcher.ARouter

class `UnitCourseDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity throws a ClassCastException.
        target as UnitCourseDetailActivity
        target.lessonInfoParam = target.intent.getSerializableExtra("unit_course_detail_params") as LessonInfoParam?
        target.unit = target.intent.getSerializableExtra("unit_param") as Unit?
        target.isPreview = target.intent.getBooleanExtra("isPreview", target.isPreview)
        // from keeps its current value when the intent has no extras or the stored string is null.
        target.from = target.intent.extras?.getString("from", target.from) ?: target.from

    }
}
