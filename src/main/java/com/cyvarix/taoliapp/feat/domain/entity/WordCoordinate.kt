/*
 * Wraps a list of Point values, which stays null until set.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordCoordinate(
    var wordCoordinate: List<Point>? = null
) : IProguard
