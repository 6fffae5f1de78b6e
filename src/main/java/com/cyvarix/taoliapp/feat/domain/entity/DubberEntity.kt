/*
 * Holds one dubbing work that Gson reads from JSON, with SerializedName mapping server keys onto
 * fields, and derives display values from it. Equality and hashing use only id, so copies with
 * different scores or isSelect still match in sets and maps. The title, publish flag, completion
 * flag and a shortened duration string are recomputed from the raw fields on each access.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class DubberEntity(
    val id: String = "",
    val videoId: String = "",
    @SerializedName("status")
    val _status: Int? = 0, // 1 = published

    @SerializedName("title")
    val _title: String? = "",
    val chTitle: String = "",
    val enTitle: String = "",

    @SerializedName("picture")
    val videoCoverUrl: String? = "",
    @SerializedName("mp4Url")
    val videoMp4Url: String? = "",
    @SerializedName("releaseDate")
    val publishDate: String? = "",
    @SerializedName("difficultyValue")
    val videoDifficulty: Double? = 1.0,
    @SerializedName("duration")
    val videoDuration: String? = "",
    @SerializedName("subtitleCount")
    val sentenceNum: Int? = 0,
    @SerializedName("completeCount")
    val dubSentenceNum: Int? = 0,
    @SerializedName("totalScoreValue")
    val score: Int? = 0,
    @SerializedName("totalScore")
    val scoreGrade: Int? = 0,
    @SerializedName("exceedNum")
    val scoreRank: Double? = 0.0,

    var isSelect: Boolean? = false,
) : IProguard {
    /**
     * Entities are identified by id only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DubberEntity
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Two null counts also compare equal, so an entity with neither count counts as complete.
     */
    val complete get() = dubSentenceNum == sentenceNum
    /**
     * A null status counts as unpublished.
     */
    val publish get() = _status?.let { it == 1 } ?: false
    
    /**
     * Uses a non-blank _title first, then chTitle, then enTitle, and gives "" when all three are
     * blank.
     */
    val titleCompat get() = _title?.takeIf { it.isNotBlank() } ?: chTitle.ifBlank { enTitle.ifBlank { "" } }

    // Drops "00" parts and the fractional part of the seconds from the duration
    val videoDurationFormatted get() = buildString {
        videoDuration?.split(":")?.forEach {
            if (it == "00") return@forEach
            val index = it.indexOf(".")
            if (index == -1) {
                if (length > 0) {
                    append(":")
                }
                append(it)
                return@forEach
            }

            // A part with a fraction keeps only its digits before ".", with ":" added before
            // it when earlier parts were kept.
            if (length > 0) {
                append(":")
            }
            append(it.subSequence(0, index))
        }
    }.let {
        // With "01:05:30.5" the result is "01:05:30". With "00:00:07" only "07" is kept, so the
        // length-2 case pads it to "00:07". A null or all-"00" duration gives "00:00".
        when {
            it.isBlank() -> "00:00"
            it.length == 2 -> "00:$it"
            else -> it
        }
    }

    override fun toString(): String {
        return "DubberEntity(workId='$id', name='$titleCompat', publish=$publish, complete=$complete)"
    }
}
