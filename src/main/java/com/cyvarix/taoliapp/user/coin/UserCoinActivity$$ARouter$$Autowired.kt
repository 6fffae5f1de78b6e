package com.cyvarix.taoliapp.user.coin

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extras into the coin screen's @Autowired fields (ARouter's injector form). */
class `UserCoinActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as UserCoinActivity
    substitute.tabIndex = substitute.intent.getIntExtra("tab_index", substitute.tabIndex)
  }
}
