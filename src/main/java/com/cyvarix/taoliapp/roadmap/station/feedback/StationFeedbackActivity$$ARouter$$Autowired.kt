/*
 * Copies the "station_id" and "chapter_id" intent extras onto the matching fields of a
 * StationFeedbackActivity. When there are no extras at all, or a key is missing, each field keeps
 * the value it already had.
 */
package com.cyvarix.taoliapp.roadmap.station.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入适配器。
 */
class `StationFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /** 依据 ARouter extras 将路由参数注入到目标页面上。 */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any target other than
        // StationFeedbackActivity.
        val substitute = target as StationFeedbackActivity
        // The field's current value is passed as the getString default, so a missing key leaves
        // the empty-string initial value in place.
        substitute.stationId =
            if (substitute.intent.extras == null) substitute.stationId
            else substitute.intent.extras!!.getString("station_id", substitute.stationId)
        substitute.chapterId =
            if (substitute.intent.extras == null) substitute.chapterId
            else substitute.intent.extras!!.getString("chapter_id", substitute.chapterId)
    }
}
