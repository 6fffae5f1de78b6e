package com.cyvarix.taoliapp.user.clockin

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route's extra into the clock-in report's own @Autowired field (ARouter's injector form; /app/clock-in/report).
 * ARouter then injects the web screen's fields (url, title, from) through the superclass's injector.
 */
class `ClockInReportActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ClockInReportActivity
    substitute.days = substitute.intent.getIntExtra("days", substitute.days)
  }
}
