/*
 * Fills ListenerAndReadActivity2's @Autowired fields from its launching Intent. inject casts the
 * target to that activity, so any other object throws ClassCastException. Each field is read under
 * the same key its annotation names. When a key is absent the field keeps its current value, so
 * the declared defaults survive; lessonInfoParam is the exception and becomes null.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam

class `ListenerAndReadActivity2$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ListenerAndReadActivity2
        // Throws ClassCastException if the extra holds a Serializable of another type.
        substitute.lessonInfoParam =
            substitute.intent.getSerializableExtra("listener_and_read_params") as LessonInfoParam?

        substitute.name = if (substitute.intent.extras == null) {
            substitute.name
        } else {
            // Bundle.getString returns the default, here the current field value, when the key is
            // missing or maps to null.
            substitute.intent.extras!!.getString("name", substitute.name)
        }

        substitute.practiseBookParamJson = if (substitute.intent.extras == null) {
            substitute.practiseBookParamJson
        } else {
            substitute.intent.extras!!.getString("practiseBookParamJson", substitute.practiseBookParamJson)
        }

        substitute.hasPractiseBook = substitute.intent.getBooleanExtra("haspratisebook", substitute.hasPractiseBook)
        substitute.isLearnFinish = substitute.intent.getBooleanExtra("IS_LEARN_FINISH", substitute.isLearnFinish)

        substitute.isPreview = substitute.intent.getBooleanExtra("isPreview", substitute.isPreview)
    }
}
