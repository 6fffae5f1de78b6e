/*
 * Sets MockExamGuideActivity.unit from the serializable extra keyed "/app/mock_exam_unit".
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MockExamGuideActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.cyvarix.taoliapp.course.thailandspecial.activity.MockExamGuideActivity
    // A missing extra assigns null. A stored object of another class makes the cast throw
    // ClassCastException.
    substitute.unit = substitute.intent.getSerializableExtra("/app/mock_exam_unit") as com.cyvarix.taoliapp.feat.domain.entity.Unit?

  }
}
