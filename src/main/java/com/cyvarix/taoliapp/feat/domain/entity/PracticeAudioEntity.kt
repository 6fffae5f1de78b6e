/*
 * Holds one audio item for a question: its URL, text, sort order and an optional type.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeAudioEntity(
    val id: Long,
    val questionId: Long,
    val sort: Int,
    val remark: String?,
    val url: String,
    val audioText: String,
    val audioType: Int?
) : IProguard
