/*
 * Gson-mapped model for one step of an evaluation practice; each property reads the JSON key named
 * in its SerializedName.
 */
package com.teldara.practise.bean

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field defaults to null, so any key absent from the JSON leaves that property null.
 */
data class EvaluatePracticeBean(
    @SerializedName("isEnd") var isEnd: Boolean? = null,
    @SerializedName("chineseLevel") var chineseLevel: String? = null,
    @SerializedName("questionDetail") var questionDetail: PractiseBean? = null,
    @SerializedName("examChange") var examChange: Boolean? = null,
    @SerializedName("curExamId") var curExamId: String? = null
) : IProguard
