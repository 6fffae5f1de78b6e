/*
 * Holds one lesson episode parsed by Gson. Keys such as sayPractice and secondLinks fill desc,
 * coverUrl, audioUrl and chapters. Every parameter has a default, so a missing key leaves an empty
 * string, episode 2 or state 0.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程信息
 */
data class RegionLessonEpisodeTeachEntity(
    // 课程描述
    @SerializedName("sayPractice")
    val desc: String = "",
    // 课程准备图片
    @SerializedName("sayPracticeImage")
    val coverUrl: String = "",
    // 课程准备音频
    @SerializedName("sayPracticeAudio")
    val audioUrl: String = "",

    @SerializedName("timesId")
    val lessonId: String = "",

    @SerializedName("chapterNumber")
    val episodeNum: Int = 2,

    val duration: String = "",

    var state: Int = 0,

    // 课程下面的章节
    @SerializedName("secondLinks")
    val chapters: List<RegionLessonChapterTeachEntity>? = emptyList()
) : IProguard {

    /**
     * Prints only chapters, so a logged episode shows its chapter list and none of its other
     * fields.
     */
    override fun toString(): String {
        return "RegionLessonEpisodeTeachEntity(chapters=$chapters)"
    }
}
