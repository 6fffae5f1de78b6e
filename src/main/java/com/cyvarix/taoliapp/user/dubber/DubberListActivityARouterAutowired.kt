/*
 * Copies the "type" extra from the launching intent into DubberListActivity.type when
 * injectActivity runs.
 */
package com.cyvarix.taoliapp.user.dubber

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DubberListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DubberListActivity = target as DubberListActivity
    // Missing extras or a missing key keep the current value, "type_publish" by default.
    substitute.type = substitute.intent.extras?.getString(
      "type",
      substitute.type
    ) ?: substitute.type
  }
}
