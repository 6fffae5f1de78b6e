/*
 * Copies the "from" intent extra into EvaluatePracticeActivity.fromSource during injection.
 */
package com.cyvarix.taoliapp.evaluate.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EvaluatePracticeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as EvaluatePracticeActivity
    // If there are no extras, or the key is missing, the field keeps its current default value.
    substitute.fromSource = substitute.intent.extras?.getString("from", substitute.fromSource) ?: substitute.fromSource
  }
}
