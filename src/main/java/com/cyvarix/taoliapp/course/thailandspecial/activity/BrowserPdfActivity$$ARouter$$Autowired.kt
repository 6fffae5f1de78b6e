package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the PDF link screen's route arguments (`title`, `url`) from its intent, as ARouter's generated injectors do. */
class `BrowserPdfActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as BrowserPdfActivity
        val extras = t.intent.extras ?: return
        t.title = extras.getString("title", t.title) ?: t.title
        t.urlBase64 = extras.getString("url", t.urlBase64) ?: t.urlBase64
    }
}
