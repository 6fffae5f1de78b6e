package com.cyvarix.taoliapp.course.pager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** The route injector of the oral Vietnam course page (/app/vnaicourse): fills its route argument. */
class `OralVietnamCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OralVietnamCourseActivity
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
    }
}
