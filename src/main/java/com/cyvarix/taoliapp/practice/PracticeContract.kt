/*
 * Action codes for practice buttons: negative codes for next question and completion, 0 and 1 for
 * submit states.
 */
package com.cyvarix.taoliapp.practice

/**
 * True only for the two submit codes, 0 and 1.
 */
fun Int.isSubmit() = this == PRACTICE_ACTION_SUBMIT_DISABLE || this == PRACTICE_ACTION_SUBMIT_ENABLE

const val PRACTICE_ACTION_NEXT_QUESTION = -1
const val PRACTICE_ACTION_COMPLETE = -2

const val PRACTICE_ACTION_SUBMIT_DISABLE = 0
const val PRACTICE_ACTION_SUBMIT_ENABLE = 1
