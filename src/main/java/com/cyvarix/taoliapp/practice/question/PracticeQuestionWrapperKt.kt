@file:JvmName("PracticeQuestionWrapperKt")

package com.cyvarix.taoliapp.practice.question

/**
 * 纯文本题目
 */
const val PRACTICE_QUESTION_TEXT = 1

/**
 * 图文题目
 */
const val PRACTICE_QUESTION_IMAGE = 2

/**
 * 音频题目
 */
const val PRACTICE_QUESTION_AUDIO = 3

/**
 * 排列题目
 */
const val PRACTICE_QUESTION_ORDER = 4
