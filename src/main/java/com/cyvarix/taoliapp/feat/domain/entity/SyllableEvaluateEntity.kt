/*
 * Like SyllableBO, but both fields are nullable strings, accuracy included.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class SyllableEvaluateEntity(
    val pronAccuracy: String? = "",
    val syllable: String? = ""
): IProguard
