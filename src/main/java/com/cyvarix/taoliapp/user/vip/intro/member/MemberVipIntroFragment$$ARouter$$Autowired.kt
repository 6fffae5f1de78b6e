package com.cyvarix.taoliapp.user.vip.intro.member

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's argument into the member VIP intro page's @Autowired field (ARouter's injector form; /app/user/vip/intro/merge). */
class `MemberVipIntroFragment$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as MemberVipIntroFragment
    val arguments = substitute.arguments ?: return
    substitute.from = arguments.getString("from", substitute.from)
  }
}
