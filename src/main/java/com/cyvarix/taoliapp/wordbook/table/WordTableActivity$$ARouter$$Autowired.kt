/*
 * Fills a WordTableActivity's bookId from the launching intent's "book_id" extra when the router
 * calls inject.
 */
package com.cyvarix.taoliapp.wordbook.table

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WordTableActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val t: WordTableActivity = target as WordTableActivity
        // With no extras or no such key, the current value, empty at first, is kept.
        t.bookId =
            t.intent.extras?.getString("book_id", t.bookId) ?: t.bookId
    }
}
