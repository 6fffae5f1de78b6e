/*
 * Mutable record of one answer to a practice item, holding optional partial scores, a time taken
 * and links to a parent and an option.
 */
package com.teldara.practise.bean

/**
 * Every field has a default, so an empty record can be built and filled in later; duration is the
 * only non-null field and starts at zero.
 */
data class NoTitleAnswerRecordBean(

    var answer: String? = null,
    var id: String? = null,
    var score: Int? = null,
    var skipNext: String? = null,
    var accuracyScore: Int? = null,
    var completeScore: Int? = null,
    var answerContent: String? = null,
    var extraAnswer: String? = null,
    var duration: Long = 0,

    var parentId: String? = null,
    var fluentScore: Int? = null,
    var optionId: String? = null,

    )
