/*
 * Copies the "url" and "title" entries from a WebFragment's arguments into its fields. A field
 * keeps its current value when there are no arguments or its key is missing. A target that is not
 * a WebFragment makes the cast throw.
 */
package com.cyvarix.taoliapp.feat.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as WebFragment).also {
            it.url = it.arguments?.getString("url", it.url) ?: it.url
            it.title = it.arguments?.getString("title", it.title) ?: it.title
        }
    }
}
