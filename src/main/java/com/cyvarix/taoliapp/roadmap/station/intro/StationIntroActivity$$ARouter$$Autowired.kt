/*
 * Fills StationIntroActivity's three id fields from its launch Intent.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for /app/roadmap/station/intro: each missing extra keeps the field's default. */
class `StationIntroActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as StationIntroActivity
        val intent = substitute.intent
        // getStringExtra yields null for a missing key, and the elvis then keeps the field's
        // value.
        substitute.gradeId = intent.getStringExtra("grade_id") ?: substitute.gradeId
        substitute.stationId = intent.getStringExtra("station_id") ?: substitute.stationId
        substitute.chapterId = intent.getStringExtra("chapter_id") ?: substitute.chapterId
    }
}
