/*
 * Copies the routed intent extras type, title and course_sort into a ColumnListActivity, keeping
 * each field's current value when its extra is missing.
 */
package com.cyvarix.taoliapp.course.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ColumnListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if the target is not a ColumnListActivity.
        val substitute = target as ColumnListActivity

        substitute.courseType = substitute.intent.getIntExtra(
            "type",
            substitute.courseType
        )

        // The title is read only when an extras bundle exists; otherwise the field is left
        // unchanged.
        substitute._title = if (substitute.intent.extras == null) substitute._title
        else substitute.intent.extras!!.getString("title", substitute._title)

        substitute.courseSort = substitute.intent.getIntExtra(
            "course_sort",
            substitute.courseSort
        )
    }
}
