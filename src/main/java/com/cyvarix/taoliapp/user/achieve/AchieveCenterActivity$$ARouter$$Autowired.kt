package com.cyvarix.taoliapp.user.achieve

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extra into the achievement centre's @Autowired field (ARouter's injector form; /app/user/achievement-center). */
class `AchieveCenterActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as AchieveCenterActivity
    substitute.tabIndex = substitute.intent.getIntExtra("tab_index", substitute.tabIndex)
  }
}
