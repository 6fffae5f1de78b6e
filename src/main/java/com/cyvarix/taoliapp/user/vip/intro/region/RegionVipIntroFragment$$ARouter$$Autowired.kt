/*
 * Copies the router argument "from" out of a RegionVipIntroFragment's arguments into its entryFrom
 * field, keeping the field's current value when that key is absent.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegionVipIntroFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RegionVipIntroFragment
    substitute.entryFrom = substitute.arguments?.getString("from", substitute.entryFrom)!!
  }
}
