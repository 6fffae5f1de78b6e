package com.cyvarix.taoliapp.wordbook.hanzi.write

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

/** Fills the write page's route arguments (`item_word`, `book_id`, `request_id`) from its arguments, as ARouter's generated injectors do. */
class `WriteHanziFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as WriteHanziFragment
        val args = t.arguments ?: return
        t.word = args.getSerializable("item_word") as StudyWordItem?
        t.bookId = args.getString("book_id") ?: t.bookId
        t.requestId = args.getString("request_id") ?: t.requestId
    }
}
