package com.cyvarix.taoliapp.practice.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "book_id" extra into QRCodeBookListActivity. Each field keeps its current value when its extra is absent.
 */
class `QRCodeBookListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QRCodeBookListActivity
        substitute.bookId = substitute.intent.extras?.getString("book_id", substitute.bookId) ?: substitute.bookId
    }
}
