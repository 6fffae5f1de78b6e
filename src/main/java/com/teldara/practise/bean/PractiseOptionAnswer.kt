package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 试题的选项
 */
data class PractiseOptionAnswer(
    val answer: List<Any>?, /* 正确答案 */
    val answerBelong: Int? = null, /* -1代表不是正确答案 1代表是正确答案 */
    val answerText: String?, /* 英文解释 */
    val createBy: String?,
    val createTime: String?,
    val groupId: String?,
    val id: String, /* 选项id */
    val optionId: String,
    val optionNumber: Int? = null, /* 选项的顺序 */
    val questionId: String?, /* 题目id */
    val remark: String?,
    val sort: String?,
    val sortAnswers: String?,
    val updateBy: String?,
    val updateTime: String?,
    val uuid: String?,
    val wordExplain: List<WordExplain>?, /* 解释 */
    val wordId: String?
) :IProguard
