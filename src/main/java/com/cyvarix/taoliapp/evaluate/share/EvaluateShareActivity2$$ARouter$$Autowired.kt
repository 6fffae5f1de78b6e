package com.cyvarix.taoliapp.evaluate.share

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extras into the share picture screen's @Autowired fields (ARouter's injector form; /app/share/picture). */
class `EvaluateShareActivity2$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as EvaluateShareActivity2
    val extras = substitute.intent.extras ?: return
    substitute.from = extras.getString("from", substitute.from)
    substitute.time = extras.getString("time", substitute.time)
    substitute.duration = extras.getString("duration", substitute.duration)
    substitute.level = extras.getString("level", substitute.level)
  }
}
