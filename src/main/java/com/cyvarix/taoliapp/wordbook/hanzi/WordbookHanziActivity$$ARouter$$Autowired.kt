package com.cyvarix.taoliapp.wordbook.hanzi

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

/** Fills the hanzi screen's route arguments (`study_type`, `item_word`, `book_id`, `request_id`) from its intent, as ARouter's generated injectors do. */
class `WordbookHanziActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as WordbookHanziActivity
        val extras = t.intent.extras ?: return
        t.studyType = extras.getInt("study_type", t.studyType)
        t.wordItem = extras.getSerializable("item_word") as StudyWordItem?
        t.bookId = extras.getString("book_id") ?: t.bookId
        t.requestId = extras.getString("request_id") ?: t.requestId
    }
}
