/*
 * Maps one lesson chapter's content from Gson. Chinese interaction nodes, English interaction
 * nodes and practice items are kept in separate lists. getNodes picks one language's nodes for
 * playback order.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 口语课程课程章节内容
 */
data class OralLessonChapterTeachEntity(
    @SerializedName("timesId")
    val lessonId: String,
    val state: Int = 0,
    val chapterNumber: Int = 0,
    val chapterSort: Int = 0,
    @SerializedName("chapterChList")
    val interactZhNodes: List<OralLessonNodeEntity>? = emptyList(),
    @SerializedName("chapterList")
    val interactEnNodes: List<OralLessonNodeEntity>? = emptyList(),
    @SerializedName("exercisesList")
    val practices: List<OralLessonPracticeEntity>? = emptyList(),
) : IProguard {

    // Nodes sorted by start time, without those that have no text
    fun getNodes(isEn: Boolean = true): List<OralLessonNodeEntity>? {
        // Sorting runs before filtering. isEn=false selects the Chinese list, and a null list for
        // the chosen language returns null rather than an empty list.
        return (if (isEn) interactEnNodes?.sortedBy { it.startTimestamp } else interactZhNodes?.sortedBy { it.startTimestamp })
            ?.filter { it.text.isNotEmpty() }
    }

    /**
     * Leaves out lessonId, state and the chapter numbers, and prints only the three lists under
     * labels that differ from their property names.
     */
    override fun toString(): String {
        return "OralLessonChapterTeachEntity(interactTextZhList=$interactZhNodes, interactTextEnList=$interactEnNodes, interactEvaluateList=$practices)"
    }
}
