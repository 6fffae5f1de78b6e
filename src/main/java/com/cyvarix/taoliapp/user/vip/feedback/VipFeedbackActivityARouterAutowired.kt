/*
 * Copies the "intro_from" and "from" intent extras into the matching fields of VipFeedbackActivity
 * when ARouter injects that activity.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name, so it has to stay "VipFeedbackActivity$$ARouter$$Autowired"
class `VipFeedbackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a VipFeedbackActivity throws ClassCastException here.
    val substitute: VipFeedbackActivity = target as VipFeedbackActivity
    // With no extras the field keeps its value; getString also falls back to the current value
    // when the key is absent.
    substitute.introFrom = if (substitute.intent.extras == null) substitute.introFrom else
        substitute.intent.extras!!.getString("intro_from", substitute.introFrom)
    substitute.entrySource = if (substitute.intent.extras == null) substitute.entrySource else
        substitute.intent.extras!!.getString("from", substitute.entrySource)
  }
}
