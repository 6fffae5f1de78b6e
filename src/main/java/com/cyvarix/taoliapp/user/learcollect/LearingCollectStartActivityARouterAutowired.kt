/*
 * Copies the "arg_from" extra of the activity's intent into LearingCollectStartActivity.arg_from.
 * With no extras bundle, or no such key, the field keeps the value it already has.
 */
package com.cyvarix.taoliapp.user.learcollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LearingCollectStartActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService::class.java)
    // Any other object makes this cast throw.
    val substitute = `object` as LearingCollectStartActivity
    substitute.arg_from =
        if (substitute.getIntent().getExtras() == null) {
          substitute.arg_from
        } else {
          substitute.getIntent().getExtras()!!.getString("arg_from", substitute.arg_from)
        }
    }
}
