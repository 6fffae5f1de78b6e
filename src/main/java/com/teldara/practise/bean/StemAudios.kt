/*
 * Holds one audio entry tied to a question, with its text, URL, sort order and audit fields.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only audioType and sort default to null; every other argument must be passed, even if it is
 * null.
 */
data class StemAudios(
    val audioText: String?,
    val audioType: Int? = null,
    val createBy: String?,
    val createTime: String?,
    val id: String?,
    val questionId: String?,
    val remark: String?,
    val sort: Int? = null,
    val updateBy: String?,
    val updateTime: String?,
    val url: String?
) : IProguard
