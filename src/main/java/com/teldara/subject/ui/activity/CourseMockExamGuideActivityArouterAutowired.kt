/*
 * Fills the route fields of CourseMockExamGuideActivity from its launching intent's extras, under
 * the keys cover_url and course_name.
 */
package com.teldara.subject.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseMockExamGuideActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CourseMockExamGuideActivity
    // When the intent has no extras, or the key is absent, the field keeps its current value, so
    // the null default stays.
    substitute.coverImage = if (substitute.intent.extras == null) substitute.coverImage else substitute.intent.extras!!.getString("cover_url", substitute.coverImage)
    substitute.courseName = if (substitute.intent.extras == null) substitute.courseName else substitute.intent.extras!!.getString("course_name", substitute.courseName)
  }
}
