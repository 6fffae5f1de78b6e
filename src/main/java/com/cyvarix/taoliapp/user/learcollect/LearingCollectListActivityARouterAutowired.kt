/*
 * Copies the "from" extra of the activity's intent into LearingCollectListActivity.from. With no
 * extras bundle, or no such key, the field keeps the value it already has.
 */
package com.cyvarix.taoliapp.user.learcollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LearingCollectListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService::class.java)
    // Any other object makes this cast throw.
    val substitute = `object` as LearingCollectListActivity
    substitute.from =
        if (substitute.getIntent().getExtras() == null) {
          substitute.from
        } else {
          substitute.getIntent().getExtras()!!.getString("from", substitute.from)
        }
    }
}
