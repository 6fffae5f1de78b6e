/*
 * Copies intent extras into the three @Autowired fields of CourseListActivity when injection is
 * run on the activity. Each field keeps its current value when its extra is missing.
 */
package com.cyvarix.taoliapp.course.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a CourseListActivity fails here with ClassCastException.
        val substitute = target as CourseListActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // The title is read only when extras exist; otherwise pageTitle stays as it is, null by
        // default.
        substitute.pageTitle = if ((substitute.intent.extras == null)) substitute.pageTitle else substitute.intent.extras!!.getString(
            "title", substitute.pageTitle
        )
        substitute.sort = substitute.intent.getIntExtra("course_sort", substitute.sort)
    }
}
