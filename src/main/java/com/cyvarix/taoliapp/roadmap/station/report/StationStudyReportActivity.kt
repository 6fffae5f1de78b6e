package com.cyvarix.taoliapp.roadmap.station.report

import app.prefs.IxrotorConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity

/**
 * A station's study report: the report page for report_id, shared through the page's share plugin.
 */
@Route(path = "/app/roadmap/station/study-report")
class StationStudyReportActivity : IxrotorWebActivity() {

    @Autowired(name = "report_id")
    @JvmField
    var reportId: String = ""

    override fun injectUrl(): String = IxrotorConfig.stationStudyReportUrl + reportId
}
