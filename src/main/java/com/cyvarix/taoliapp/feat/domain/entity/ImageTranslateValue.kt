package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard
import java.io.Serializable

/**
 * One translated text block of a photo: its box in image pixels and the source and target text.
 */
data class ImageTranslateValue(
    val x: Int? = null,
    val y: Int? = null,
    val w: Int? = null,
    val h: Int? = null,
    val sourceText: String? = null,
    val targetText: String? = null,
) : IProguard, Serializable
