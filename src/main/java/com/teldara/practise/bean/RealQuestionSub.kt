/*
 * Holds one question set's year, volume, counts, parts and exclusive practices as mutable,
 * nullable fields.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * All fields default to null, allowing no-argument construction; counts are not checked against
 * each other.
 */
data class RealQuestionSub(
    var type: Int? = null,
    var id: String? = null,
    var year: Int? = null,
    var volumeNumber: String? = null,
    var totalQuantity: Int? = null,
    var notDoneCount: Int? = null,
    var correctQuantity: Int? = null,
    var errorQuantity: Int? = null,
    var parts: List<RealQuestionPart>? = null,
    var exclusivePractices: List<ExclusivePractices>? = null
) : IProguard
