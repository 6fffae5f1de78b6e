/*
 * Fills WordStudysActivity's fields from the extras of its launch intent, using the same keys as
 * the activity's @Autowired names. inject casts its argument to WordStudysActivity, so any other
 * target throws ClassCastException. Each boolean and string field keeps its current value when its
 * extra is absent.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem

class `WordStudysActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as WordStudysActivity
        // A missing "word_study_params" extra yields null here and replaces whatever list the
        // field held before.
        substitute.wordStudyList =
            substitute.intent.getSerializableExtra("word_study_params") as ArrayList<WordInfoItem>?
        substitute.haspractiseBook = substitute.intent.getBooleanExtra(
            "haspratisebook",
            substitute.haspractiseBook
        )
        substitute.isPreview = substitute.intent.getBooleanExtra(
            "isPreview",
            substitute.isPreview
        )
        // The null check on extras means an intent with no Bundle keeps the field's default.
        // Bundle.getString with a default also returns that default when the key is missing.
        substitute.practiseBookParamJson =
            if (substitute.intent.extras == null) substitute.practiseBookParamJson else substitute.intent.extras!!
                .getString(
                    "practiseBookParamJson", substitute.practiseBookParamJson
                )
        substitute.from =
            if (substitute.intent.extras == null) substitute.from else substitute.intent.extras!!
                .getString(
                    "from", substitute.from
                )
    }
}
