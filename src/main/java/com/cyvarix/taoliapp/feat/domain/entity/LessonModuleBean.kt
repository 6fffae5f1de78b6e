/*
 * Describes one module of a lesson, holding its parts plus a type code and a status code, with
 * named constants for the values of both codes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class LessonModuleBean(
    var name: String? = "",
    var parts: List<LessonPartBean>? = listOf(),
    var status: Int? = 0,
    var type: Int? = 0,
) : IProguard {
    companion object {
        /**
         * Values expected in type; nothing here checks that a stored type is one of them.
         */
        const val TYPE_WORD = 0
        const val TYPE_VIDEO = 1
        const val TYPE_LISTEN_TO_TEXT = 2
        const val TYPE_SPECIALIZED_EXERCISES = 3

        //状态：0 待解锁，1 未开始，2 学习中，3 学习完成
        const val STATUS_NOT_UNLOCKED = 0
        const val STATUS_NOT_START = 1
        const val STATUS_LEARNING = 2
        const val STATUS_STUDY_COMPLETED = 3
    }
}
