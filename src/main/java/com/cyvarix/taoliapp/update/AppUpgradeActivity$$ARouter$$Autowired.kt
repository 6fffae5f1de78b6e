/*
 * Copies router-supplied intent extras into an AppUpgradeActivity's fields, keeping each field's
 * current value as the default when a key is absent. The two strings are read only when the intent
 * carries an extras bundle, while getBooleanExtra falls back to the default on its own.
 */
package com.cyvarix.taoliapp.update

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppUpgradeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as AppUpgradeActivity
        if (null != activity.intent.extras) {
            activity.describe = activity.intent.extras!!
                .getString("describe", activity.describe)
        }
        activity.isForced = activity.intent.getBooleanExtra("is_forced", activity.isForced)
        if (null != activity.intent.extras) {
            activity.apkUrl = activity.intent.extras!!
                .getString("apk_url", activity.apkUrl)
        }

    }
}
