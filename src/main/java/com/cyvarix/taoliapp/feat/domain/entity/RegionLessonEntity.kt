/*
 * Maps a lesson record from JSON, with Gson renaming the raw fields, and adds computed properties
 * that turn nullable fields and integer flags into non-null strings, booleans and counts. There
 * are three optional episodes: preview, teach and use. Each has its own cover, description and
 * duration getters. Chapter lookups take an index and return null when the episode, its chapter
 * list or that index is missing. The language code chooses between the Chinese and English teacher
 * fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.config.isIntegerOne

data class RegionLessonEntity(
    val id: String = "",
    val languageCode: String? = "",
    val name: String = "",
    @SerializedName("introduce")
    val desc: String? = "",
    @SerializedName("coverImage")
    val coverUrl: String? = "",
    @SerializedName("avatars")
    val avatarUrls: List<String>? = emptyList(),
    @SerializedName("learnings")
    val studiedCount: Int? = 0,
    val reportId: String? = "",
    @SerializedName("shareImage")
    val shareImageUrl: String? = "",
    val shareText: String? = "",

    @SerializedName("isFree")
    val _isFree: Int = 0,

    @SerializedName("coins")
    val _coinPrice: Int? = 0,

    @SerializedName("whetherToUnlock")
    var _coinPurchasedState: Int? = 0,

    @SerializedName("productTag")
    val purchaseProductTag: String = "",

    @SerializedName("price")
    val purchasePrice: Double = 0.0,

    @SerializedName("symbol")
    val purchaseSymbol: String = "",

    @SerializedName("teacherChId")
    val teacherZhId: String? = "",
    @SerializedName("teacherChName")
    val teacherZhName: String? = "",
    @SerializedName("teacherChImage")
    val teacherZhAvatarUrl: String? = "",

    val teacherEnId: String? = "",
    val teacherEnName: String? = "",
    @SerializedName("teacherEnImage")
    val teacherEnAvatarUrl: String? = "",

    @SerializedName("theOneLink")
    val previewEpisode: RegionLessonEpisodePreviewEntity? = null,

    @SerializedName("secondChapterDialog")
    val teachEpisode: RegionLessonEpisodeTeachEntity? = null,

    @SerializedName("thirdChapterDialog")
    val useEpisode: RegionLessonEpisodeUseEntity? = null,

    @SerializedName("endVideoId")
    val useVideoIdAtEpisode: String? = "",
) : IProguard {
    val isFreeCompat: Boolean
        get() = _isFree.isIntegerOne()

    // Only exactly 1 counts as purchased, so null or any other value reads false. The backing
    // field is a var, so the state can change after parsing.
    val isCoinPurchased: Boolean
        get() = _coinPurchasedState == 1

    val isZh: Boolean
        get() = languageCode == "zh"

    // A null or empty code counts as English. Any other code, such as "ja", makes both isZh and
    // isEn false.
    val isEn: Boolean
        get() = languageCode.isNullOrEmpty() || languageCode == "en"

    val coinPrice: Int
        get() = _coinPrice ?: 0

    // A null or empty cover falls back to the share image. For example, coverUrl "" with
    // shareImageUrl "a.png" gives "a.png". An empty share image is still returned as "".
    val coverUrlCompat: String
        get() = coverUrl?.takeIf { it.isNotEmpty() }
            ?: shareImageUrl
            ?: ""

    val useCoverUrl: String
        get() = useEpisode?.coverUrl ?: ""
    val useDesc: String
        get() = useEpisode?.desc ?: ""
    // A missing duration yields the string "0", not a number.
    val useMin: String
        get() = useEpisode?.duration ?: "0"
    // An empty or missing episode video id falls back to the top-level endVideoId field.
    val useVideoId: String
        get() = useEpisode?.videoId?.takeIf { it.isNotEmpty() } ?: useVideoIdAtEpisode ?: ""

    // Always empty.
    val useVideoUrl: String
        get() {
            return ""
        }

    // An out-of-range index gives null through getOrNull and does not throw.
    fun getUseNodes(index: Int): List<RegionLessonNodeEntity>? {
        return getUseChapter(index)?.nodes
    }

    fun getUseChapter(index: Int): RegionLessonChapterUseEntity? {
        return useEpisode?.chapters?.let {
            it.getOrNull(index)
        }
    }

    val previewVideoId: String
        get() = previewEpisode?.videoId ?: ""

    val previewCoverUrl: String
        get() = previewEpisode?.coverUrl ?: ""

    val previewDesc: String
        get() = previewEpisode?.desc ?: ""

    val previewMin: String
        get() = previewEpisode?.duration ?: "0"

    // This list is built in the same order as getTeachPracticeChapterIds, so index i in both lists
    // refers to the same practice.
    fun getTeachPracticeIds(index: Int): List<String>? {
        return teachEpisode?.chapters?.getOrNull(index)?.practices?.map { it.questionId }
    }

    fun getTeachPracticeChapterIds(index: Int): List<String>? {
        return teachEpisode?.chapters?.getOrNull(index)?.practices?.map { it.chapterId }
    }

    // The isEn argument is passed by the caller and is independent of this entity's isEn property.
    fun getTeachChapterNodes(index: Int, isEn: Boolean): List<RegionLessonNodeEntity>? {
        return teachEpisode?.chapters?.getOrNull(index)?.let {
            it.getNodes(isEn)
        }
    }

    // Takes the chapter's node list for the requested language and returns the videoId of the
    // first node whose chapterType is 6, or "" when there is none.
    fun getTeachChapterVideoId(index: Int, isEn: Boolean): String {
        val nodes = if (isEn) {
            teachEpisode?.chapters?.getOrNull(index)?.interactEnNodes
        } else {
            teachEpisode?.chapters?.getOrNull(index)?.interactZhNodes
        }
        return nodes?.firstOrNull { it.chapterType == 6 }?.videoId ?: ""
    }

    val teachCoverUrl: String
        get() = teachEpisode?.coverUrl ?: ""

    val teachDesc: String
        get() = teachEpisode?.desc ?: ""

    val teachMin: String
        get() = teachEpisode?.duration ?: "0"

    // Only isZh is tested, so every non-Chinese lesson uses the English teacher fields, with null
    // becoming "".
    val teacherId: String
        get() = if (isZh) {
            teacherZhId
        } else {
            teacherEnId
        } ?: ""

    val teacherName: String
        get() = if (isZh) {
            teacherZhName
        } else {
            teacherEnName
        } ?: ""

    val teacherAvatarUrl: String
        get() = if (isZh) {
            teacherZhAvatarUrl
        } else {
            teacherEnAvatarUrl
        } ?: ""
}
