/*
 * Two string lists mapped by Gson from the "answers" and "splices" keys, both defaulting to empty.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class Assemble(
    @SerializedName(value = "answers")
    val answers: List<String> = emptyList(),
    @SerializedName(value = "splices")
    val splices: List<String> = emptyList()
) : IProguard
