/*
 * Holds one oral lesson as Gson deserializes it, with JSON keys mapped through SerializedName, and
 * offers getters over its preview, teach and use episodes that never fail on null data. String
 * getters fall back to empty strings, and duration getters fall back to "0", so callers need no
 * null checks. Teacher getters pick the zh or en fields by languageCode. Chapter getters index
 * with getOrNull, so an index out of range gives null or an empty string instead of throwing.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.config.isIntegerOne
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonEntity(
    val id: String = "",
    val languageCode: String? = "",
    val name: String = "",
    @SerializedName("introduce") val desc: String? = "",
    @SerializedName("coverImage") val coverUrl: String? = "",
    @SerializedName("avatars") val avatarUrls: List<String>? = emptyList(),
    @SerializedName("learnings") val studiedCount: Int? = 0,
    val reportId: String? = "",
    @SerializedName("shareImage") val shareImageUrl: String? = "",
    val shareText: String? = "",
    @SerializedName("isFree") val _isFree: Int = 0,
    @SerializedName("coins") val _coinPrice: Int? = 0,
    @SerializedName("whetherToUnlock") var _coinPurchasedState: Int? = 0,//0未购买  1已购买
    @SerializedName("teacherChId") val teacherZhId: String? = "",
    @SerializedName("teacherChName") val teacherZhName: String? = "",
    @SerializedName("teacherChImage") val teacherZhAvatarUrl: String? = "",
    val teacherEnId: String? = "",
    val teacherEnName: String? = "",
    @SerializedName("teacherEnImage") val teacherEnAvatarUrl: String? = "",
    @SerializedName("theOneLink") val previewEpisode: OralLessonEpisodePreviewEntity? = null,
    @SerializedName("secondChapterDialog") val teachEpisode: OralLessonEpisodeTeachEntity? = null,
    @SerializedName("thirdChapterDialog") val useEpisode: OralLessonEpisodeUseEntity? = null,
    @SerializedName("endVideoId") val useVideoIdAtEpisode: String? = "",
) : IProguard {

    fun getCoinPrice(): Int = _coinPrice ?: 0

    /**
     * A null or empty cover falls back to shareImageUrl, and a null shareImageUrl gives an empty
     * string.
     */
    fun getCoverUrlCompat() = coverUrl?.takeIf { it.isNotEmpty() } ?: (shareImageUrl ?: "")

    fun getPreviewCoverUrl() = previewEpisode?.coverUrl ?: ""

    fun getPreviewDesc() = previewEpisode?.desc ?: ""

    /**
     * Durations stay strings, so a missing preview episode or duration gives the string "0".
     */
    fun getPreviewMin() = previewEpisode?.duration ?: "0"

    fun getPreviewVideoId() = previewEpisode?.videoId ?: ""

    fun getTeachChapterNodes(chapterIndex: Int, isTranslate: Boolean) =
        teachEpisode?.chapters?.getOrNull(chapterIndex)?.getNodes(isTranslate)

    /**
     * When isTranslate is true this searches the chapter's English node list, otherwise the
     * Chinese one. It returns the videoId of the first node whose chapterType is 6. It returns an
     * empty string if no node matches, the chapter is out of range or the videoId is null.
     */
    fun getTeachChapterVideoId(chapterIndex: Int, isTranslate: Boolean): String {
        val list = if (isTranslate) {
            teachEpisode?.chapters?.getOrNull(chapterIndex)?.interactEnNodes
        } else {
            teachEpisode?.chapters?.getOrNull(chapterIndex)?.interactZhNodes
        }
        val node = list?.firstOrNull { it.chapterType == 6 }
        return node?.videoId ?: ""
    }

    fun getTeachCoverUrl() = teachEpisode?.coverUrl ?: ""

    fun getTeachDesc() = teachEpisode?.desc ?: ""

    fun getTeachMin() = teachEpisode?.duration ?: "0"

    /**
     * Built by mapping practices in order, so an index into this list and into getTeachPracticeIds
     * refers to the same practice.
     */
    fun getTeachPracticeChapterIds(chapterIndex: Int): List<String>? {
        return teachEpisode?.chapters?.getOrNull(chapterIndex)
            ?.practices?.map { it.chapterId }
    }

    fun getTeachPracticeIds(chapterIndex: Int): List<String>? {
        return teachEpisode?.chapters?.getOrNull(chapterIndex)
            ?.practices?.map { it.questionId }
    }

    /**
     * Any languageCode other than "zh", including null, selects the English teacher fields.
     */
    fun getTeacherAvatarUrl(): String = if (isZh()) teacherZhAvatarUrl ?: "" else teacherEnAvatarUrl ?: ""

    fun getTeacherId(): String = if (isZh()) teacherZhId ?: "" else teacherEnId ?: ""

    fun getTeacherName(): String = if (isZh()) teacherZhName ?: "" else teacherEnName ?: ""

    fun getUseChapter(chapterIndex: Int): OralLessonChapterUseEntity? {
        return useEpisode?.chapters?.getOrNull(chapterIndex)
    }

    fun getUseCoverUrl() = useEpisode?.coverUrl ?: ""

    fun getUseDesc() = useEpisode?.desc ?: ""

    fun getUseMin() = useEpisode?.duration ?: "0"

    fun getUseNodes(chapterIndex: Int): List<OralLessonNodeEntity>? {
        return getUseChapter(chapterIndex)?.nodes
    }

    /**
     * useEpisode's videoId wins when present; endVideoId is used when the episode is null or its
     * videoId is empty.
     */
    fun getUseVideoId() = useEpisode?.videoId?.takeIf { it.isNotEmpty() } ?: (useVideoIdAtEpisode ?: "")

    fun getUseVideoUrl() = ""

    /**
     * Only a state of exactly 1 counts as purchased, so null, 0 or any other value reads as not
     * purchased.
     */
    fun isCoinPurchased() = _coinPurchasedState == 1

    /**
     * A null or empty code counts as English, so isEn and isZh are never both true, but both are
     * false for a code such as "fr".
     */
    fun isEn() = languageCode.isNullOrEmpty() || languageCode == "en"  //兼容没有接口返回，意思是没有就取英文数据

    //是否免费状态
    fun isFreeCompat() = _isFree.isIntegerOne()

    fun isZh() = languageCode == "zh"
}
