/*
 * Holds one lesson episode in speaking-practice form, parsed by Gson from keys such as
 * speakingPractice and thirdChapters. Its layout matches RegionLessonEpisodeTeachEntity, but it
 * adds videoId and holds RegionLessonChapterUseEntity chapters.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * state is a var, so it can be changed after parsing; every other field is fixed.
 */
data class RegionLessonEpisodeUseEntity(
    @SerializedName("speakingPractice")
    val desc: String = "",

    @SerializedName("speakingPracticeImage")
    val coverUrl: String = "",

    @SerializedName("speakingPracticeAudio")
    val audioUrl: String = "",

    @SerializedName("timesId")
    val lessonId: String = "",

    @SerializedName("chapterNumber")
    val episodeNum: Int = 2,

    val duration: String = "",

    var state: Int = 0,

    @SerializedName("oralLanguageVideoId")
    val videoId: String = "",

    @SerializedName("thirdChapters")
    val chapters: List<RegionLessonChapterUseEntity>? = emptyList()

) : IProguard {

    override fun toString(): String {
        // Unlike the teach entity, this lists every field, and duration is the only string shown
        // without quotes.
        return "RegionLessonEpisodeUseEntity(desc='$desc', coverUrl='$coverUrl', audioUrl='$audioUrl', lessonId='$lessonId', episodeNum=$episodeNum, duration=$duration, state=$state, videoId='$videoId', chapters=$chapters)"
    }
}
