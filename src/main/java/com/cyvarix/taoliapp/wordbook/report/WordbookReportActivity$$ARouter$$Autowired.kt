/*
 * Copies the report screen's launch extras into its fields; with no extras nothing changes.
 */
package com.cyvarix.taoliapp.wordbook.report

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Route injector for WordbookReportActivity (/app/brash-words/report); a missing extra keeps the
 * field's current value.
 */
class `WordbookReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as WordbookReportActivity
        val extras = substitute.intent.extras ?: return
        // Each getter returns the field's current value when its key is absent; getString also
        // does so when the key maps to null.
        substitute.reportType = extras.getInt("type", substitute.reportType)
        substitute.bookId = extras.getString("book_id", substitute.bookId)
        substitute.requestId = extras.getString("request_id", substitute.requestId)
        // The study time is read as a Long; an extra stored as another type falls back to the
        // current value.
        substitute.studyTime = extras.getLong("arg_study_time", substitute.studyTime)
    }
}
