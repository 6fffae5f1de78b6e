/*
 * Pairs a lang string with a nested content item that holds two oral strings, oralEn and oralVi.
 * Neither level declares default values.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseConfigEntity(
    val lang: String,
    val content: CourseConfigItemEntity
) : IProguard {

    /**
     * 口语配置内容。
     */
    data class CourseConfigItemEntity(
        val oralEn: String,
        val oralVi: String
    ) : IProguard
}
