package com.cyvarix.taoliapp.settings.locale

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** The route's extras into the language screen's @Autowired fields (ARouter's injector form). */
class `LocaleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as LocaleActivity
    substitute.entryFrom = substitute.intent.extras?.getString("from", substitute.entryFrom) ?: substitute.entryFrom
  }
}
