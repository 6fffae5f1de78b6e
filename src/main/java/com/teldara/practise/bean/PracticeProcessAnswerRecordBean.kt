/*
 * Holds one mutable answer record made of ids, answer text, several optional scores and a
 * duration.
 */
package com.teldara.practise.bean

/**
 * Every field defaults to null except duration, which starts at 0L and so can be read without a
 * null check.
 */
data class PracticeProcessAnswerRecordBean(
    var answer: String? = null,
    var id: String? = null,
    var score: Int? = null,
    var skipNext: String? = null,
    var accuracyScore: Int? = null,
    var completeScore: Int? = null,
    var answerContent: String? = null,
    var extraAnswer: String? = null,
    var duration: Long = 0L,
    var parentId: String? = null,
    var title: String? = null,
    var fluentScore: Int? = null,
    var optionId: String? = null
)
