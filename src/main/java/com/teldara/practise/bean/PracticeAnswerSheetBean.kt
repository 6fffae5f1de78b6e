/*
 * Mutable state for one answer-sheet entry: its flags and its practice question.
 */
package com.teldara.practise.bean

/**
 * With no arguments, an entry starts at serial number zero with every flag false.
 */
data class PracticeAnswerSheetBean(
    var serialNumber: Int = 0,
    var isOpenViewAnswer: Boolean = false,
    var isSelect: Boolean = false,
    var isCorrect: Boolean = false,
    var isAnswer: Boolean = false,
    var mPractiseBean: PractiseBean? = null
)
