/*
 * Describes the preview stage of a lesson episode, with the plotPreview text, image and audio read
 * into desc, coverUrl and audioUrl. Unlike the teach and use entities, episodeNum defaults to 1
 * rather than 2.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonEpisodePreviewEntity(
    @SerializedName("plotPreview")
    val desc: String = "",
    @SerializedName("plotPreviewImage")
    val coverUrl: String = "",
    @SerializedName("plotPreviewAudio")
    val audioUrl: String = "",
    @SerializedName("timesId")
    val lessonId: String = "",
    @SerializedName("chapterNumber")
    val episodeNum: Int = 1,
    @SerializedName("plotVideoId")
    val videoId: String = "",
    val duration: String = "",
    var state: Int = 0
) : IProguard {

    /**
     * Prints only videoId, so logs leave out the other fields, though equals and hashCode still
     * use them all.
     */
    override fun toString(): String {
        return "OralLessonEpisodePreviewEntity(videoId='$videoId', )"
    }
}
