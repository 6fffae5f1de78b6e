/*
 * Describes one chapter of a speaking-practice episode; Gson maps the JSON keys timesId,
 * chapterNumber and chapterList onto lessonId, episodeNum and nodes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonChapterUseEntity(
    @SerializedName("timesId")
    val lessonId: String,
    @SerializedName("chapterNumber")
    val episodeNum: Int = 0,
    val chapterSort: Int = 0,
    @SerializedName("chapterList")
    val nodes: List<OralLessonNodeEntity> = emptyList()
) : IProguard {

    /**
     * Prints every field, and each node through its own toString.
     */
    override fun toString(): String {
        return "OralLessonChapterUseEntity(lessonId='$lessonId', episodeNum=$episodeNum, chapterSort=$chapterSort, nodes=$nodes)"
    }
}
