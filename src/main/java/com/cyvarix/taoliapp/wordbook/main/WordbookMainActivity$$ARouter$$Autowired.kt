/*
 * Copies routing arguments from the target activity's launching intent into its fields when
 * ARouter injects it. "from" and "book_id" are read as strings and "word_entity" as a Parcelable.
 * It fetches the serialization service through ARouter navigation first.
 */
package com.cyvarix.taoliapp.wordbook.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.alibaba.android.arouter.launcher.ARouter

class `WordbookMainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WordbookMainActivity
        // With no extras the field keeps its value; with extras but no key, getString falls back
        // to that same value.
        substitute.from =
            if (substitute.intent.extras == null) substitute.from else substitute.intent.extras!!.getString(
                "from", substitute.from
            )
        substitute.bookId =
            if (substitute.intent.extras == null) substitute.bookId else substitute.intent.extras!!.getString(
                "book_id", substitute.bookId
            )
        // Unlike the two string fields, this one becomes null when the extra is absent.
        substitute.wordbookEntity = substitute.intent.getParcelableExtra<WordbookEntity>(
            "word_entity"
        )
    }
}
