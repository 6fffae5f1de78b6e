package com.cyvarix.taoliapp.exam.history

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the exam history screen's @Autowired fields from the route's extras, as ARouter's generated injector does. */
class `ExamHistoryActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ExamHistoryActivity
        val extras = substitute.intent.extras ?: return
        substitute.fromSource = extras.getString("from", substitute.fromSource)
        substitute.activityId = extras.getString("activity_id", substitute.activityId)
        substitute.reportParcelable = substitute.intent.getParcelableExtra("exam_report_parcelable")
    }
}
