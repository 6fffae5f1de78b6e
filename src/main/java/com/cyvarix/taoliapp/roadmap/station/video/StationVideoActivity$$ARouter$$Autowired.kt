/*
 * Fills StationVideoActivity's station and video fields from its launch Intent; the cast throws
 * for any other target type.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for /app/roadmap/station/video: each missing extra keeps the field's default. */
class `StationVideoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as StationVideoActivity
        val intent = substitute.intent
        // The typed getters take the current value as the default; for example, with no
        // station_position extra, stationPosition stays as it was.
        substitute.stationPosition = intent.getIntExtra("station_position", substitute.stationPosition)
        substitute.stationId = intent.getStringExtra("station_id") ?: substitute.stationId
        substitute.chapterId = intent.getStringExtra("chapter_id") ?: substitute.chapterId
        substitute.grade = intent.getIntExtra("grade", substitute.grade)
        substitute.gradeId = intent.getStringExtra("grade_id") ?: substitute.gradeId
        substitute.videoId = intent.getStringExtra("video_id") ?: substitute.videoId
    }
}
