/*
 * Fills StationChannelActivity's route fields from its launch Intent; the cast throws for any
 * other target type.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for /app/roadmap/station/channel: each missing extra keeps the field's default. */
class `StationChannelActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as StationChannelActivity
        // The Intent is read once; the ints and the boolean use the typed getters, with the
        // current value as the default.
        val intent = substitute.intent
        substitute.episodeIndex = intent.getIntExtra("episode_index", substitute.episodeIndex)
        // getStringExtra returns null for a missing key, so the elvis keeps the current string;
        // for example, with no episodes_json, episodesJson is unchanged.
        substitute.episodesJson = intent.getStringExtra("episodes_json") ?: substitute.episodesJson
        substitute.studyState = intent.getIntExtra("study_state", substitute.studyState)
        substitute.isStudyAgain = intent.getBooleanExtra("is_study_again", substitute.isStudyAgain)
        substitute.stationId = intent.getStringExtra("station_id") ?: substitute.stationId
        substitute.stationPosition = intent.getIntExtra("station_position", substitute.stationPosition)
        substitute.chapterId = intent.getStringExtra("chapter_id") ?: substitute.chapterId
        substitute.grade = intent.getIntExtra("grade", substitute.grade)
        substitute.gradeId = intent.getStringExtra("grade_id") ?: substitute.gradeId
        substitute.videoId = intent.getStringExtra("video_id") ?: substitute.videoId
    }
}
