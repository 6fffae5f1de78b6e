/*
 * Pairs a character with a confidence value, both held as nullable strings.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class Word(
    var character: String? = null,
    var confidence: String? = null
) : IProguard
