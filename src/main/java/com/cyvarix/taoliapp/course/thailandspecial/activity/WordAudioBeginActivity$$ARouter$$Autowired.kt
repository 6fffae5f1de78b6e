package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the word audio screen's route arguments (`unit_id`, `pdf_id`) from its intent, as ARouter's generated injectors do. */
class `WordAudioBeginActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as WordAudioBeginActivity
        val extras = t.intent.extras ?: return
        t.unitId = extras.getString("unit_id", t.unitId) ?: t.unitId
        t.pdfId = extras.getString("pdf_id", t.pdfId) ?: t.pdfId
    }
}
