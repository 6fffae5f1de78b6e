/*
 * Reads extras straight from the intent rather than from its extras bundle, so it runs even with
 * no extras; itemId comes from the extra named "id", and evaluate_duration is read as a long.
 */
package com.cyvarix.taoliapp.evaluate.report

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for /app/evaluation/report: each missing extra keeps the field's default. */
class `EvaluateReportActivity2$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as EvaluateReportActivity2
        val intent = substitute.intent
        substitute.reportId = intent.getStringExtra("report_id") ?: substitute.reportId
        substitute.itemId = intent.getStringExtra("id") ?: substitute.itemId
        substitute.evaluateDuration = intent.getLongExtra("evaluate_duration", substitute.evaluateDuration)
        substitute.from = intent.getStringExtra("from") ?: substitute.from
    }
}
