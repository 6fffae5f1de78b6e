/*
 * Copies router arguments into a TranslateFragment, setting index from "index" and sentenceJson
 * from "sentence_json", and keeps each field's current value when its key is absent.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TranslateFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TranslateFragment = target as TranslateFragment
        // arguments!! throws if the fragment was created without an arguments bundle.
        substitute.index =
            substitute.arguments!!.getInt("index", substitute.index)
        substitute.sentenceJson =
            substitute.arguments!!.getString("sentence_json", substitute.sentenceJson)
    }
}
