/*
 * Copies route extras into a CourseScheduleVideoDetailsActivity: productId and courseId from
 * string extras and selectPosition from an int extra. Each field keeps its current value when its
 * extra is absent.
 */
package com.teldara.subject.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseScheduleVideoDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Casting throws ClassCastException for any other target type.
    val substitute = target as CourseScheduleVideoDetailsActivity
    substitute.productId =
            substitute.intent.extras?.getString("productId", substitute.productId) ?:
                    substitute.productId
    substitute.courseId =
            substitute.intent.extras?.getString("courseId", substitute.courseId) ?:
                    substitute.courseId
    substitute.selectPosition =
            substitute.intent.getIntExtra("selectPosition", substitute.selectPosition)
  }
}
