/*
 * Copies the launching intent's "token" extra into EggActivity.token during ARouter injection;
 * when the intent has no extras, or no such key, the field keeps its current value.
 */
package com.cyvarix.taoliapp.router.egg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EggActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an EggActivity fails this cast.
        val substitute = target as EggActivity
        substitute.token =
            if (substitute.intent.extras == null) substitute.token else substitute.intent.extras!!.getString(
                "token",
                substitute.token
            )
    }
}
