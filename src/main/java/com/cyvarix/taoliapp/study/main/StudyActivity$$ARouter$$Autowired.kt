package com.cyvarix.taoliapp.study.main

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extra into the study screen's @Autowired field (ARouter's injector form; /app/study). */
class `StudyActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as StudyActivity
    val extras = substitute.intent.extras ?: return
    substitute.title = extras.getString("title", substitute.title)
  }
}
