package com.cyvarix.taoliapp.roadmap.station.report

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for the report's extras (what its annotation processor makes).
 */
class `StationStudyReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as StationStudyReportActivity
        substitute.reportId = substitute.intent.extras?.getString("report_id", substitute.reportId) ?: substitute.reportId
    }
}
