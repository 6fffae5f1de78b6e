/*
 * Copies five string extras and one parcelable from the intent into ExamReportActivity's fields;
 * with no extras bundle it returns at once and changes nothing.
 */
package com.cyvarix.taoliapp.exam.report

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the report screen's @Autowired fields from the route's extras, as ARouter's generated injector does. */
class `ExamReportActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ExamReportActivity
        val extras = substitute.intent.extras ?: return
        substitute.from = extras.getString("from", substitute.from)
        substitute.prevFrom = extras.getString("prev_from", substitute.prevFrom)
        substitute.activityId = extras.getString("activity_id", substitute.activityId)
        substitute.examId = extras.getString("exam_id", substitute.examId)
        substitute.reportId = extras.getString("report_id", substitute.reportId)
        // Unlike the strings, this has no fallback: a missing exam_report_parcelable sets the
        // field to null.
        substitute.examReportParcelable = substitute.intent.getParcelableExtra("exam_report_parcelable")
    }
}
