package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 每道错题的详细内容
 */

data class WrongQuestionRecordBean(
    val courseId: String? = null,
    val createTime: String? = null,
    val lessonId: String? = null,
    val lessonSort: Int? = null,
    val moduleType: Int? = null,
    val parentQuestionId: String? = null,
    val practiceBookId: String? = null,
    val questionCode: String? = null,
    val questionId: String? = null,
    val questionName: String? = null,
    val status: Int? = null,
    val unitId: String? = null,
    val unitSort: Int? = null,
    val updateTime: String? = null,
    val wrongNum: Int? = null,
    val type: Int? = null,
    val year: Int? = null,
    val volumeNumber: String? = null,
    val sort: Int? = null,

    val albumTitle: String? = null,
    val asName: String? = null,
    val practiceType: String? = null
) : IProguard
