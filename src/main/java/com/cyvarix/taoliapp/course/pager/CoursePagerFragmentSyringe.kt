/*
 * Injects route arguments into CoursePagerFragment. It casts the target and copies the
 * "top_tab_name" string from its arguments into topTabName, keeping the field's current value when
 * the key is absent.
 */
package com.cyvarix.taoliapp.course.pager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePagerFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePagerFragment
        substitute.topTabName =
            substitute.arguments!!.getString(
                "top_tab_name",
                substitute.topTabName
            )
    }
}
