/*
 * Plain data record of per-language text, structured content and word explanations, with value
 * equality from its data class.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field without a default must be passed, even as null; wordExplain is a mutable list and
 * must be non-null.
 */
data class ContentLang(
    val content: List<StemContent>?,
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
    val updateBy: String,
    val updateTime: String,
    val wordExplain: MutableList<WordExplain>,
) : IProguard {
}
