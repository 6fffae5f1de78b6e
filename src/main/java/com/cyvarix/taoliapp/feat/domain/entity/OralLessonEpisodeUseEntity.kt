/*
 * Describes the speaking-practice episode, with the speakingPractice text, image and audio, a
 * video id from oralLanguageVideoId, and chapters read from thirdChapters. Each chapter is an
 * OralLessonChapterUseEntity, which carries its own lessonId and episodeNum, so nested data can be
 * traced to its lesson without the parent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonEpisodeUseEntity(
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
    val chapters: List<OralLessonChapterUseEntity>? = emptyList()
) : IProguard {

    /**
     * Prints all fields; the chapters print in turn through OralLessonChapterUseEntity.toString,
     * which also expands their nodes.
     */
    override fun toString(): String {
        return "OralLessonEpisodeUseEntity(desc='$desc', coverUrl='$coverUrl', audioUrl='$audioUrl', lessonId='$lessonId', episodeNum=$episodeNum, duration=$duration, state=$state, videoId='$videoId', chapters=$chapters)"
    }
}
