package com.cyvarix.taoliapp.evaluate.practice

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extra into the level test practice's @Autowired field (ARouter's injector form; /app/evaluation/practice). */
class `EvaluatePracticeActivity2$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as EvaluatePracticeActivity2
    val extras = substitute.intent.extras ?: return
    substitute.from = extras.getString("from", substitute.from)
  }
}
