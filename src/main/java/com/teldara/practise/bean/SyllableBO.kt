/*
 * Pairs a syllable with an optional integer pronAccuracy; syllable has no default and must be
 * passed.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class SyllableBO(
    val pronAccuracy: Int? = null,
    val syllable: String?
) : IProguard
