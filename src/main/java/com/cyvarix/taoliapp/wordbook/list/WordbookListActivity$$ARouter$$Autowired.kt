package com.cyvarix.taoliapp.wordbook.list

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extra into the word book list's @Autowired field (ARouter's injector form; /app/brash-words/book-list). */
class `WordbookListActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as WordbookListActivity
    val extras = substitute.intent.extras ?: return
    substitute.fromMyBook = extras.getBoolean("is_from_my_book", substitute.fromMyBook)
  }
}
