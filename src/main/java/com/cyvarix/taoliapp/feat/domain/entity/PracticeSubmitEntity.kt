/*
 * Carries one question's answer for Gson, with the id, answer and answerContent keys mapped onto
 * renamed properties. score and replyText stay mutable after construction.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeSubmitEntity(

    @SerializedName("id")
    val questionId: String,

    @SerializedName("answer")
    val result: Int?,

    var score: Int?,

    val skipNext: String = "NO",

    @SerializedName("answerContent")
    var replyText: String = "",

) : IProguard
