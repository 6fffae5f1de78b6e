/*
 * Holds one block of the station intro list, with itemType choosing between header, section, word,
 * expression and cultural-tips blocks. The val fields carry content and the var fields carry UI
 * state that can change in place. Equality and hashing look only at the four content fields, so
 * changing a var flag never changes whether two items are equal.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.Objects

/**
 * The explicit equals, hashCode and toString below replace the data-class versions, while copy and
 * componentN stay generated.
 */
data class StationIntroItem(
    val itemType: Int,//block type
    val title: String = "",//title
    val coverUrl: String = "",//cover image
    val bgUrl: String = "",//background image

    var titleWordProgress: Int = 0,//title progress: x/total
    val titleWordTotal: Int = 0,
    val avatar1Url: String = "",
    val avatar2Url: String = "",
    val avatar3Url: String = "",
    val titleCompletedCount: Int = 0,

    val wordId: Long = 0L,
    val wordText: String = "",
    val wordPinyin: String = "",
    val wordExplainEn: String = "",
    val wordAudioUrl: String = "",
    val isWordFirst: Boolean = false,
    val isWordLast: Boolean = false,

    var isWordAudioPlaying: Boolean = false,
    var isWordCollected: Boolean = false,//word collected
    var isWordStudied: Boolean = false,//word studied
    var isChannelStudied: Boolean = false,
) : IProguard {

    /**
     * The allowed itemType values, of which only header and word have derived checks.
     */
    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_SECTION = 2
        const val ITEM_TYPE_WORD = 3
        const val ITEM_TYPE_EXPRESSION = 4
        const val ITEM_TYPE_CULTURAL_TIPS = 5
    }

    val isHeaderType: Boolean
        get() = itemType == ITEM_TYPE_HEADER

    val isWordType: Boolean
        get() = itemType == ITEM_TYPE_WORD

    /**
     * Stays true until isWordStudied is set, with no check of itemType.
     */
    val isWordStudyEnable: Boolean
        get() = !isWordStudied

    /**
     * itemType, wordId and every var field are ignored, so a word item whose isWordStudied flips
     * from false to true still equals its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StationIntroItem) return false
        return (other.title == title
                && other.coverUrl == coverUrl
                && other.wordText == wordText
                && other.wordAudioUrl == wordAudioUrl)
    }

    /**
     * Hashes exactly the fields equals compares, which keeps equal items at equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(title, coverUrl, wordText, wordAudioUrl)
    }

    /**
     * Leaves out the title and URLs but includes the mutable word flags.
     */
    override fun toString(): String {
        return "StationIntroItem(itemType=$itemType, titleWordProgress=$titleWordProgress, titleWordTotal=$titleWordTotal, wordId=$wordId, wordText='$wordText', isWordAudioPlaying=$isWordAudioPlaying, isWordStudyEnable=$isWordStudyEnable, isWordStudied=$isWordStudied)"
    }


}
