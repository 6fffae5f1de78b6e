package com.cyvarix.taoliapp.study.video.list

import com.cyvarix.taoliapp.study.main.DiffType
import app.device.I18nExporter

/**
 * Defaults span every difficulty: diffMin is Double.MIN_VALUE, the smallest positive double rather
 * than the most negative, so a difficulty of exactly zero falls below it.
 */
data class VideoListState(
    val catId: Int = -999,
    val catName: String = "",
    val isRcmd: Boolean = false,
    val rcmdReqIndex: Int = 0,
    val typeIds: List<Int> = emptyList(),
    val tagId: String = "",
    @DiffType val diffType: Int = 0,
    val diffMin: Double = Double.MIN_VALUE,
    val diffMax: Double = Double.MAX_VALUE
) {
    // Cache keys for the video list of this category or tag.
    val catCacheKey: String
        get() = "study_video_list_${I18nExporter.getCurrentLanguage()}_cat_$catId"

    /**
     * Keyed by tagId, so an empty tagId yields one shared key for every untagged list within a
     * cache scope.
     */
    val tagCacheKey: String
        get() = "study_video_list_${I18nExporter.getCurrentLanguage()}_tag_$tagId"
}
