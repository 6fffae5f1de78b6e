package com.cyvarix.taoliapp.study.main

import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.RcmdNicknameEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity

/**
 * The list of difficulties defaults to every level and the list of categories defaults to empty,
 * so both are set even before anything loads.
 */
data class            StudyState(
        val isDiffsVisible: Boolean = false,
        val diffs: List<VideoDiffEntity> = VideoDifficultyKt.getDifficultyLevels(),
        val isCatsVisible: Boolean = false,
        val cats: List<VideoCategoryEntity> = listOf(),
        // what the fragment version of the page reads: the header's avatar, the study data with
        // the grade, and the recommended-nickname and grade popups
        val userAvatarUrl: String = "",
        val studyData: HomeStudyDataEntity? = null,
        val rcmdNicknameEntity: RcmdNicknameEntity? = null,
        val modifyNicknamePopupShow: Boolean = false,
        val evaluatePopupShow: Boolean = false,
        val evaluateUrl: String = ""
) {

    /**
     * Logs only the visibility flags and the category count, leaving out the list contents so log
     * lines stay short. The diffs list is not printed.
     */
    override fun toString(): String {
        return "StudyState" +
                "(isDiffsVisible=$isDiffsVisible" +
                ", isCatsVisible=$isCatsVisible" +
                ", cats.size=${cats.size}, )"
    }
}
