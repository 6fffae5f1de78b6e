/*
 * Copies router arguments from a WriteFragment's arguments bundle into its public fields when
 * inject is called with that fragment. Each string keeps the field's current value when its key is
 * absent. The word item is read as a Serializable and cast, and stays null when it is missing.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

class `WriteFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService = ARouter
            .getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `target` as WriteFragment
        // Both string reads assert that an arguments bundle exists, so one must be attached before
        // inject runs.
        substitute._bookId = substitute.getArguments()!!.getString("book_id", substitute._bookId)
        substitute._requestId =
            substitute.getArguments()!!.getString("request_id", substitute._requestId)
        substitute._word = substitute.getArguments()
            ?.getSerializable("item_word") as StudyWordItem?
    }
}
