/*
 * Fills ListenerAndReadActivity's routed fields from its intent: one serializable lesson
 * parameter, two strings and three booleans.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ListenerAndReadActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.cyvarix.taoliapp.course.thailandspecial.activity.ListenerAndReadActivity
    // This field is always overwritten. A missing extra sets it to null, and an extra holding
    // another class makes the cast throw ClassCastException.
    substitute.lessonInfoParam = substitute.intent.getSerializableExtra("listener_and_read_params") as com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam?
    substitute.name = if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!.getString("name",substitute.name)
    substitute.practiseBookParamJson = if (substitute.intent.extras == null) substitute.practiseBookParamJson else substitute.intent.extras!!.getString("practiseBookParamJson",substitute.practiseBookParamJson)
    // Boolean extras fall back to the field's current value when absent. Keys are matched exactly
    // as written here, for example "haspratisebook" and the upper-case "IS_LEARN_FINISH".
    substitute.haspractiseBook = substitute.intent.getBooleanExtra("haspratisebook",substitute.haspractiseBook)
    substitute.isLearnFinish = substitute.intent.getBooleanExtra("IS_LEARN_FINISH",substitute.isLearnFinish)
    substitute.isPreview = substitute.intent.getBooleanExtra("isPreview",substitute.isPreview)

  }
}
