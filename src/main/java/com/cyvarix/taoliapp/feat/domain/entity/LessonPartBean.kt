/*
 * Describes one part of a lesson module: the ids it refers to, a numeric sum, status and type
 * codes, and video ids kept in a single string.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only reportId defaults to null, while the other String fields default to empty.
 */
data class LessonPartBean(
    var articleId: String? = "",
    var name: String? = "",
    var practiceBookId: String? = "",
    var reportId: String? = null,
    var status: Int? = 0,
    var sum: Double? = 0.0,
    var type: Int? = 0,
    var videoIds: String? = ""
) : IProguard {
    companion object {
        /**
         * Values expected in type; the status codes below use the same numbers as in
         * LessonModuleBean.
         */
        const val TYPE_STUDY = 0
        const val TYPE_PRACTICE = 1
        const val TYPE_WRITE_HAN_ZI = 2

        //状态：0 待解锁，1 未开始，2 学习中，3 学习完成
        const val STATUS_NOT_UNLOCKED = 0
        const val STATUS_NOT_START = 1
        const val STATUS_LEARNING = 2
        const val STATUS_STUDY_COMPLETED = 3
    }
}
