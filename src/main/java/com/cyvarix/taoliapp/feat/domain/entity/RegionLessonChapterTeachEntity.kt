/*
 * Holds one chapter's teaching content as parsed by Gson, mapping JSON keys such as
 * "chapterChList", "chapterList" and "exercisesList" to Kotlin names. getNodes takes one
 * language's node list, sorts it by each node's start timestamp and drops nodes with empty text.
 * The result is an ordered list for a single language.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程需要的章节内容
 * [interactZhNodes] 章节中文节点列表
 * [interactEnNodes] 章节英文节点列表
 * [practices] 章节练习题
 */
data class RegionLessonChapterTeachEntity(
    @SerializedName("timesId")
    val lessonId: String,
    val state: Int = 0,
    val chapterNumber: Int = 0,
    val chapterSort: Int = 0,
    @SerializedName("chapterChList")
    val interactZhNodes: List<RegionLessonNodeEntity>? = emptyList(),
    @SerializedName("chapterList")
    val interactEnNodes: List<RegionLessonNodeEntity>? = emptyList(),
    @SerializedName("exercisesList")
    val practices: List<RegionLessonPracticeEntity>? = emptyList(),
) : IProguard {

    /**
     * Only the chosen list is read, with no fallback. If that list is null, the result is null
     * even when the other language has nodes. Otherwise the result is a new list.
     */
    fun getNodes(enFirst: Boolean = true): List<RegionLessonNodeEntity>? {
        return if (enFirst) {
            interactEnNodes?.sortedBy { it.getStartTimestamp() }
        } else {
            interactZhNodes?.sortedBy { it.getStartTimestamp() }
        }?.filter { it.text.isNotEmpty() }
    }

    /**
     * Prints only the three lists and leaves out lessonId, state, chapterNumber and chapterSort.
     */
    override fun toString(): String {
        return "RegionLessonChapterTeachEntity(" +
                "interactTextZhList=$interactZhNodes, " +
                "interactTextEnList=$interactEnNodes, " +
                "interactEvaluateList=$practices" +
                ")"
    }

}
