package com.cyvarix.taoliapp.upgrade

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route arguments of /app/upgrade (describe, is_forced, apk_url), as ARouter's compiler writes the injector. */
class `AppUpgradeActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(`object`: Any) {
        val activity = `object` as AppUpgradeActivity
        val extras = activity.intent.extras ?: return
        activity.description = extras.getString("describe", activity.description)
        activity.isForced = extras.getBoolean("is_forced", activity.isForced)
        activity.apkUrl = extras.getString("apk_url", activity.apkUrl)
    }
}
