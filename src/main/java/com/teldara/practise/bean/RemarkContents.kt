/*
 * Holds a content record with content, contentLike, creator and updater fields; only id is
 * non-null.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class RemarkContents(
    val content: String?,
    val contentLike: String?,
    val createBy: String?,
    val createTime: String?,
    val id: String,
    val remark: String?,
    val updateBy: String?,
    val updateTime: String?
) : IProguard
