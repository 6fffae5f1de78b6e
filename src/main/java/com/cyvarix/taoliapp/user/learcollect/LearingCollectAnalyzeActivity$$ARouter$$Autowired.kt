/*
 * Fills the from property of LearingCollectAnalyzeActivity from the launching intent's extras
 * under the key "from". It keeps the current value when there are no extras or the key is missing,
 * and it also fetches a serialization service through ARouter.
 */
package com.cyvarix.taoliapp.user.learcollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LearingCollectAnalyzeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LearingCollectAnalyzeActivity
        substitute.from = if (substitute.intent.extras == null) substitute.from else substitute.intent.extras!!.getString("from", substitute.from)
    }

}
