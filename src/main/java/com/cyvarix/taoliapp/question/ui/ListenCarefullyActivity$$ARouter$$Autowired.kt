/*
 * Copies the "json" string extra from the launching intent into ListenCarefullyActivity.jsonData
 * when inject runs, keeping the field's current value when the intent has no extras or no such
 * key.
 */
package com.cyvarix.taoliapp.question.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ListenCarefullyActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ListenCarefullyActivity
        target.jsonData = if(target.intent.extras==null) target.jsonData else target.intent.extras!!.getString("json", target.jsonData)
    }
}
