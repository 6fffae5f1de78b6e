/*
 * Describes a chapter's configuration as mapped by Gson. nodes come from the "chapterList" key,
 * the same key RegionLessonChapterTeachEntity reads into interactEnNodes. Unlike there, this list
 * is non-nullable and is neither sorted nor filtered.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 情景课程配置文件
 * [lessonId] 课程 ID
 * [episodeNum] 集数
 * [chapterSort] 章节编号
 * [nodes] 章节节点
 */
data class RegionLessonChapterUseEntity(
    @SerializedName("timesId")
    val lessonId: String,
    @SerializedName("chapterNumber")
    val episodeNum: Int = 0,
    val chapterSort: Int = 0,
    @SerializedName("chapterList")
    val nodes: List<RegionLessonNodeEntity> = emptyList()
) : IProguard {

    /**
     * Prints all four fields, with lessonId in quotes.
     */
    override fun toString(): String {
        return "RegionLessonChapterUseEntity(" +
                "lessonId='$lessonId', " +
                "episodeNum=$episodeNum, " +
                "chapterSort=$chapterSort, " +
                "nodes=$nodes" +
                ")"
    }

}
