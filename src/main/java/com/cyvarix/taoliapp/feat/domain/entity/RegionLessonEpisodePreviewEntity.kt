/*
 * Carries the preview for one episode, mapping the plot-prefixed JSON keys to desc, coverUrl,
 * audioUrl and videoId. state is the only var, so it can change after parsing.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 章节预览
 */
data class RegionLessonEpisodePreviewEntity(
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
     * Prints only videoId and leaves out every other field.
     */
    override fun toString(): String {
        return "RegionLessonEpisodePreviewEntity(videoId='$videoId', )"
    }

}
