package com.cyvarix.taoliapp.evaluate.intro

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extra into the level test intro's @Autowired field (ARouter's injector form; /app/evaluation). */
class `EvaluateIntroActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as EvaluateIntroActivity
    val extras = substitute.intent.extras ?: return
    substitute.from = extras.getString("from", substitute.from)
  }
}
