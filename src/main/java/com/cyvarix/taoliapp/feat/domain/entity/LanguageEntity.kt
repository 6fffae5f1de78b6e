package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * A translation language of the video pages; select marks the one in use.
 */
data class LanguageEntity(
    val code: String,
    val name: String,
    val select: Boolean = false,
) : IProguard
