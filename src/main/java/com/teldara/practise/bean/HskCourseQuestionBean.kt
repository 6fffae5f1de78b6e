package com.teldara.practise.bean

/**
 * hsk题目数据
 */
data class HskCourseQuestionBean(
    var duration: Int = 0,
    val lang: String? = null,
    var part: Int? = null,
    val partTips: String? = null,
    var questionList: MutableList<PractiseBean>
)
