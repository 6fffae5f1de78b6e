/*
 * Closed set of one-off actions the station intro code can request. A `when` over it must cover
 * each case, and the object cases are single shared instances that carry no data.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

sealed class StationIntroEffect {
    object Idle : StationIntroEffect()

    object Refresh : StationIntroEffect()

    /**
     * Carries what playback needs: the episode list as a JSON string with the index to start at,
     * the station, chapter and grade ids, a progress value, and whether to start playing at once.
     */
    class PlayVideo(
        val episodeIndex: Int,
        val episodesJson: String,
        val stationId: String,
        val stationIndex: Int,
        val chapterId: String,
        val gradeIndex: Int,
        val gradeId: String,
        val videoId: String,
        val progress: Int,
        val autoPlay: Boolean
    ) : StationIntroEffect()

    class OpenUrl(val url: String) : StationIntroEffect()

    class ShowReport(
        val reportId: String,
        val stationId: String,
        val chapterId: String,
        val chapterIndex: Int,
        val lessonIndex: Int,
        val gradeId: String
    ) : StationIntroEffect()

    class OpenStudy(
        val stationId: String,
        val stationIndex: Int,
        val chapterId: String,
        val chapterIndex: Int,
        val gradeId: String
    ) : StationIntroEffect()

    object Exit : StationIntroEffect()

    /** The entry and promo effects of the view model's version; this screen has no place for them. */
    object NavToEntry : StationIntroEffect()

    object ShowPromo : StationIntroEffect()
}
