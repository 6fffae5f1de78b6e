/*
 * Copies the "selected" string extra from the launching intent into
 * CountryCodeActivity.selectedCode. The current value is kept when the intent has no extras or no
 * such key.
 */
package com.cyvarix.taoliapp.settings.country

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CountryCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a CountryCodeActivity.
        val activity = target as CountryCodeActivity
        activity.selectedCode = activity.intent
            .extras?.getString("selected", activity.selectedCode) ?: activity.selectedCode

    }
}
