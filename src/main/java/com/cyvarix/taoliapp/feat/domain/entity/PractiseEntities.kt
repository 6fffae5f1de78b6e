/*
 * Defines integer stem-type codes, string question-type codes and element tag names, plus two
 * builders for PractiseSubmitEntity that pass questionId as a string. The answer builder records
 * right or wrong as 1 or 0, with no score and the skip flag "NO". The oral builder leaves right or
 * wrong null, stores the score and maps the skip flag to "YES" or "NO".
 */
package com.cyvarix.taoliapp.feat.domain.entity

/**
 * Stem codes run from 1 to 5, and codes 4 and 5 pair an image or text stem with audio.
 */
const val PRACTISE_STEM_TYPE_IMAGE = 1     //题目为图片类型
const val PRACTISE_STEM_TYPE_TEXT = 2      //题目为纯文本类型
const val PRACTISE_STEM_TYPE_AUDIO = 3     //纯音频类型（音频）
const val PRACTISE_STEM_TYPE_IMAGE_WITH_AUDIO = 4
const val PRACTISE_STEM_TYPE_TEXT_WITH_AUDIO = 5

const val PRACTISE_QUESTION_TYPE_SINGLE = "single" //单选题
const val PRACTISE_QUESTION_TYPE_PACK = "pack"
const val PRACTISE_QUESTION_TYPE_JUDGE = "judge"   //判断题
const val PRACTISE_QUESTION_TYPE_SORT = "sort"   //排序题

const val PRACTISE_QUESTION_TYPE_ORAL = "oral" //口述题

const val PRACTICE_TAG_IMAGE = "img"  //图片
const val PRACTICE_TAG_AUDIO = "audio" //音频
const val PRACTICE_TAG_BLANK = "blank" //填空
const val PRACTICE_TAG_DEFAULT = "" //非特殊html标签

// 答题结果提交：对错记为 1/0，不跳过
fun PractiseSubmitEntity(questionId: Long, isRight: Boolean): PractiseSubmitEntity =
    PractiseSubmitEntity(questionId.toString(), if (isRight) 1 else 0, null, "NO")

// 口述题提交：记录得分及是否跳过
fun PractiseSubmitEntity(questionId: Long, score: Int, isSkip: Boolean): PractiseSubmitEntity =
    PractiseSubmitEntity(questionId.toString(), null, score, if (isSkip) "YES" else "NO")
