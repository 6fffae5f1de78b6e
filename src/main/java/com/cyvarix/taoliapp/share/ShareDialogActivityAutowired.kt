/*
 * Copies route arguments from the activity's intent extras into the ShareDialogActivity fields,
 * one string per key. When the extras bundle is absent, each field keeps its current value, which
 * for these fields is the empty default. When a key is missing or maps to null, getString also
 * returns that current value.
 */
package com.cyvarix.taoliapp.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target, so this injector serves only
        // ShareDialogActivity.
        val substitute = target as ShareDialogActivity

        // Each key matches the name in its @Autowired annotation. For example, cover_url fills
        // coverUrl and extra_map fills extraMap.
        substitute._from = if (substitute.intent.extras == null) substitute._from else substitute.intent.extras!!
            .getString("from", substitute._from)
        substitute._url = if (substitute.intent.extras == null) substitute._url else substitute.intent.extras!!
            .getString("url", substitute._url)
        substitute._title = if (substitute.intent.extras == null) substitute._title else substitute.intent.extras!!
            .getString("title", substitute._title)
        substitute.describe = if (substitute.intent.extras == null) substitute.describe else substitute.intent.extras!!
            .getString("describe", substitute.describe)
        substitute.coverUrl = if (substitute.intent.extras == null) substitute.coverUrl else substitute.intent.extras!!
            .getString("cover_url", substitute.coverUrl)
        substitute.extraMap = if (substitute.intent.extras == null) substitute.extraMap else substitute.intent.extras!!
            .getString("extra_map", substitute.extraMap)
    }
}
