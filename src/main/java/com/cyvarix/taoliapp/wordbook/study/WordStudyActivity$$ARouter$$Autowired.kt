package com.cyvarix.taoliapp.wordbook.study

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the study screen's route arguments (`book_id`, `type`) from its intent, as ARouter's generated injectors do. */
class `WordStudyActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t: WordStudyActivity = target as WordStudyActivity
        val extras = t.intent.extras ?: return
        t.bookId = extras.getString("book_id", t.bookId) ?: t.bookId
        t.studyType = extras.getInt("type", t.studyType)
    }
}
