/*
 * Groups an optional heading with an optional mutable list of ExclusivePractices, both null by
 * default.
 */
package com.teldara.practise.ui.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices

data class RealExclusivePractices(
    val title: String? = null,
    val dataList: MutableList<ExclusivePractices>? = null
)
