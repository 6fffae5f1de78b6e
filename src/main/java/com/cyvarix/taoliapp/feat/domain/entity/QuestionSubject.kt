/*
 * Holds per-subject question statistics: a subject code and name, total, correct and error counts,
 * and a correct rate, all nullable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class QuestionSubject(

    var subjectCode :String? = null,

    var subjectName :String? = null,

    var totalQuestionCount :Int? = null,

    var correctCount :Int? = null,

    var errorCount :Int? = null,

    var correctRate :Double? = null,

    ): IProguard
