/*
 * Describes the teaching-practice episode, with the sayPractice text, image and audio as desc,
 * coverUrl and audioUrl, and its second-level chapters read from secondLinks.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonEpisodeTeachEntity(
    @SerializedName("sayPractice")
    val desc: String = "",
    @SerializedName("sayPracticeImage")
    val coverUrl: String = "",
    @SerializedName("sayPracticeAudio")
    val audioUrl: String = "",
    @SerializedName("timesId")
    val lessonId: String = "",
    @SerializedName("chapterNumber")
    val episodeNum: Int = 2,
    val duration: String = "",
    var state: Int = 0,
    @SerializedName("secondLinks")
    val chapters: List<OralLessonChapterTeachEntity>? = emptyList()
) : IProguard {

    /**
     * Prints only the chapters list, in which each OralLessonChapterTeachEntity is shown through
     * its own toString.
     */
    override fun toString(): String {
        return "OralLessonEpisodeTeachEntity(chapters=$chapters)"
    }
}
