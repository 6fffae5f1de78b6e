/*
 * Carries the summary scores of one evaluation and a per-word score list, each filled by Gson from
 * its matching JSON key.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SoeJsonFormatBO(
    @SerializedName("suggestedScore")
    var suggestedScore: Int? = null,

    @SerializedName("pronAccuracy")
    var pronAccuracy: Int? = null,

    @SerializedName("pronFluency")
    var pronFluency: Int? = null,

    @SerializedName("pronCompletion")
    var pronCompletion: Int? = null,

    @SerializedName("jsonWordScoreBOList")
    var jsonWordScoreBOList: List<JsonWordScoreBO>? = null,
) : IProguard
