/*
 * Copies the fragment's route arguments into its Autowired fields when inject is called. The book
 * and request ids keep their current values if their keys are absent, while the word is read as a
 * Serializable.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.alibaba.android.arouter.launcher.ARouter

class `WritePageFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as WritePageFragment

        target._bookId = target.arguments!!.getString("book_id", target._bookId)

        target._requestId = target.arguments!!.getString("request_id", target._requestId)

        // The cast is to a nullable type, so a missing key leaves _word null, and a value of
        // another type throws ClassCastException.
        target._word = target.arguments!!.getSerializable("item_word") as StudyWordItem?

    }
}
