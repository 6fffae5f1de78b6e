package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

/** Fills the word write screen's route arguments from its intent, as ARouter's generated injectors do. */
class `WordWriteActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as WordWriteActivity
        val extras = t.intent.extras ?: return
        t.word = extras.getSerializable("item_word") as? StudyWordItem ?: t.word
        t.wordbookId = extras.getString("book_id", t.wordbookId) ?: t.wordbookId
        t.requestId = extras.getString("request_id", t.requestId) ?: t.requestId
    }
}
