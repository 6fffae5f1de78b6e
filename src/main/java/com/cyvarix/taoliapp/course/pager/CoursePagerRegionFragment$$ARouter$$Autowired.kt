/*
 * Fills the fragment's source field from its "from" argument during router injection. The current
 * value stays when that key is absent.
 */
package com.cyvarix.taoliapp.course.pager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoursePagerRegionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoursePagerRegionFragment
        // Requires the fragment to have an arguments bundle, because the !! throws otherwise.
        // getString falls back to the existing source.
        substitute.source = substitute.arguments!!.getString("from", substitute.source)
    }
}
