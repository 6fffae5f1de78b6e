/*
 * Holds a per-tag vocabulary mastery record with its correctness rate and status code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class VocabularyMastery(
    var classId: String? = null,
    var courseId: String? = null,
    var tagType: Int? = null,
    var tagValue: String? = null,
    var correctnessRate: Double? = null,
    var tagStatus: Int? = null,
) : IProguard {

    /**
     * The numeric order runs not mastered 0, general 1, mastered 2, which differs from the
     * declaration order.
     */
    companion object {
        // 未掌握
        const val NOT_MASTERED: Int = 0

        // 已掌握
        const val MASTERED: Int = 2

        // 一般掌握
        const val GENERAL_MASTERY: Int = 1
    }

}
