/*
 * Holds a question's named relation record plus its creator and updater fields.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only id is non-null, and only relationType has a default value.
 */
data class RelationType(
    val createBy: String?,
    val createTime: String?,
    val id: String,
    val questionId: String?,
    val relationId: String?,
    val relationName: String?,
    val relationType: Int? = null,
    val remark: String?,
    val updateBy: String?,
    val updateTime: String?
) : IProguard
