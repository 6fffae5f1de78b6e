package com.cyvarix.taoliapp.user.vip.intro

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extras into the VIP intro's @Autowired fields (ARouter's injector form). */
class `VipIntroActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as VipIntroActivity
    val extras = substitute.intent.extras ?: return
    substitute.initPage = extras.getString("init_page", substitute.initPage)
    substitute.from = extras.getString("from", substitute.from)
  }
}
