/*
 * Fills SpecialExerciseGuideActivity's unitSort string and serializable unit from intent extras
 * stored under path-style keys.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SpecialExerciseGuideActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExerciseGuideActivity
    // unitSort keeps its current value when the bundle or key is missing.
    substitute.unitSort = if (substitute.intent.extras == null) substitute.unitSort else substitute.intent.extras!!.getString("/app/special_exercise_guide_unit_sort",substitute.unitSort)
    // unit is always overwritten and becomes null without the extra. Another stored class makes
    // the cast throw ClassCastException.
    substitute.unit = substitute.intent.getSerializableExtra("/app/special_exercise_guide_unit") as com.cyvarix.taoliapp.feat.domain.entity.Unit?

  }
}
