/*
 * Copies the "table_type" and "book_id" route arguments into WordTableTypeFragment's fields. A
 * missing key keeps the field's current value.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 将路由参数注入到 [WordTableTypeFragment] 的字段中
 */
class `WordTableTypeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WordTableTypeFragment
        // Needs an arguments Bundle; without one, the !! throws.
        substitute.tableType = substitute.getArguments()!!.getInt("table_type", substitute.tableType)
        substitute.bookId = substitute.getArguments()!!.getString("book_id", substitute.bookId)
    }
}
