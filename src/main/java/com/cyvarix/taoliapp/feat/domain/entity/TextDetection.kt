/*
 * Holds one text detection result: the recognized string plus optional polygon, word and per-word
 * coordinate data, all nullable and mutable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class TextDetection(
    var detectedText: String? = null,
    var polygon: List<Point>? = null,
    var advancedInfo: String? = null,
    var itemPolygon: ItemPolygon? = null,
    var words: List<Word>? = null,
    var wordCoordPoint: List<WordCoordinate>? = null
) : IProguard
