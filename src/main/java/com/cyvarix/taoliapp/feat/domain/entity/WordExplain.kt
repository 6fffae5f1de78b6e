/*
 * Plain word record whose fields default to empty strings and zero, though null is still allowed.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordExplain(
    var pinyin: String? = "",
    var position: Int? = 0,
    var word: String? = ""
) : IProguard
