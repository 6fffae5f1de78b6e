/*
 * Holds question counts, a correct rate and a list of QuestionSubject entries, all mutable and
 * null by default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class QuestionStatistics(
    var totalQuestionCount: Int? = null,
    var correctCount: Int? = null,
    var errorCount: Int? = null,
    var correctRate: Double? = null,
    var data: List<QuestionSubject>? = null,
) : IProguard
