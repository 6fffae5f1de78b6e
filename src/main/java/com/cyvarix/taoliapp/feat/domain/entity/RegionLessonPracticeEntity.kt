/*
 * Plain record of a practice question tied to a chapter, a question and a dialogSort position. Any
 * field may be omitted, and toString shows only questionId.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class RegionLessonPracticeEntity(
    val chapterId: String = "",
    val questionId: String = "",
    val questionCode: String = "",
    val examinSiteId: String = "",
    val examinSiteContent: String = "",
    val dialogSort: Int = 0,
) : IProguard {

    override fun toString(): String {
        return "RegionLessonPracticeNodeEntity(questionId='$questionId', )"
    }
}
