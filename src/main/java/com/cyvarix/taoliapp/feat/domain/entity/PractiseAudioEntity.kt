/*
 * Immutable record of one audio item, linked to its question by questionId.
 */
package com.cyvarix.taoliapp.feat.domain.entity

data class PractiseAudioEntity(
    val id: Long,
    val questionId: Long,
    val sort: Int,
    val remark: String?,
    val url: String,
    val audioText: String,
    val audioType: Int
)
