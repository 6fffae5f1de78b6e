/*
 * Carries one flat record, every field nullable, that ties text content and a word explanation to
 * question and option ids, with language, status and audit fields.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only the Int fields default to null, so callers must pass every other argument, even as null;
 * content is typed Any? and keeps whatever value it is given.
 */
data class AnswerRemindLang(
    val content: Any?,
    val contentText: String?,
    val createBy: String?,
    val createTime: String?,
    val deleted: Int? = null,
    val id: String?,
    val lang: String?,
    val optionId: String?,
    val optionType: Int? = null,
    val questionId: String?,
    val remark: String?,
    val status: Int? = null,
    val type: Int? = null,
    val updateBy: String?,
    val updateTime: String?,
    val wordExplain: WordExplain?
):IProguard
