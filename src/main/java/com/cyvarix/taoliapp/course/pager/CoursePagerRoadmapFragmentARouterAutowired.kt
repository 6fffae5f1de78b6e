/*
 * Fills a CoursePagerRoadmapFragment's grade fields from its arguments bundle through ARouter's
 * ISyringe injection hook.
 */
package com.cyvarix.taoliapp.course.pager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动注入生成器
 */
class `CoursePagerRoadmapFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any other target type.
        val substitute = target as CoursePagerRoadmapFragment
        // The fragment must have an arguments bundle or this throws; any key that is missing keeps
        // the field's current value as the default.
        substitute.gradeId = substitute.arguments!!.getString("grade_id", substitute.gradeId)
        substitute.grade = substitute.arguments!!.getInt("grade", substitute.grade)
        substitute.gradeName =
            substitute.arguments!!.getString("grade_name", substitute.gradeName)
    }
}
