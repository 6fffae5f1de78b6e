/*
 * Copies the from, url and title string extras into the matching fields of
 * LearingCollectIxrotorWebActivity when ARouter injects it; a missing extras bundle or key leaves
 * the field's current value.
 */
package com.cyvarix.taoliapp.user.learcollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `LearingCollectIxrotorWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws when target is null or not a LearingCollectIxrotorWebActivity.
        val instance = target as com.cyvarix.taoliapp.user.learcollect.LearingCollectIxrotorWebActivity

        // getString with the field's own value as the default keeps it unchanged when the key is
        // absent.
        instance._from = if (null == instance.intent.extras) instance._from 
        else instance.intent.extras!!.getString("from", instance._from);
        instance._url = if (null == instance.intent.extras) instance._url 
        else instance.intent.extras!!.getString("url", instance._url);
        instance._title = if (null == instance.intent.extras) instance._title 
        else instance.intent.extras!!.getString("title", instance._title);
    }
}
