/*
 * Answer payload for one question, sent with questionId as id and result as answer.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName

data class PractiseSubmitEntity(

    @SerializedName("id")
    val questionId: String,
    @SerializedName("answer")
    val result: Int?,
    val score: Int?,
    val skipNext: String = "NO"
)
