/*
 * Holds one practice question linked to a chapter, with its examinSite fields and dialog position;
 * toString shows only questionId.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonPracticeEntity(
    val chapterId: String = "",
    val questionId: String = "",
    val questionCode: String = "",
    val examinSiteId: String = "",
    val examinSiteContent: String = "",

    val dialogSort: Int = 0,
) : IProguard {
    override fun toString(): String {
        return "OralLessonPracticeNodeEntity(questionId='$questionId', )"
    }
}
