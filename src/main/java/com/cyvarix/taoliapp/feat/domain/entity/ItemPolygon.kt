package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The box of a detected text line in image pixels.
 */
data class ItemPolygon(
    var x: Int? = null,
    var y: Int? = null,
    var width: Int? = null,
    var height: Int? = null
) : IProguard
