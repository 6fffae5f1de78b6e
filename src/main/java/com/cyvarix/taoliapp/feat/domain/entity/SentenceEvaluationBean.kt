/*
 * Pairs a file URL with the nested evaluation score block of one response; either field stays null
 * when its JSON key is absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class SentenceEvaluationBean(
    @SerializedName("fileUrl")
    var fileUrl: String? = null,

    @SerializedName("soeJsonFormatBO")
    var soeJsonFormatBO: SoeJsonFormatBO? = null
) : IProguard
