/*
 * Copies the intent's "url" and "title" extras into a WebActivity. A field keeps its current value
 * when there are no extras or its key is missing. The target must be a WebActivity, or the cast
 * throws. The SerializationService is fetched but not used here.
 */
package com.cyvarix.taoliapp.feat.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as WebActivity).also {
            it.url = it.intent.extras?.getString("url", it.url) ?: it.url
            it.title = it.intent.extras?.getString("title", it.title) ?: it.title
        }

    }
}
