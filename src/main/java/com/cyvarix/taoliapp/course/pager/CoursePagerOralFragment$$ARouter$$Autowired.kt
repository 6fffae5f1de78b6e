/*
 * Injects route arguments into CoursePagerOralFragment for ARouter. inject fetches the
 * serialization service, then copies the unit_id and from strings out of the fragment's arguments.
 */
package com.cyvarix.taoliapp.course.pager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePagerOralFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CoursePagerOralFragment
        // The arguments bundle must be set before inject runs. A missing key keeps the field's
        // current value.
        substitute.unitId = substitute.getArguments()!!.getString("unit_id", substitute.unitId)
        substitute.from = substitute.getArguments()!!.getString("from", substitute.from)
    }
}
