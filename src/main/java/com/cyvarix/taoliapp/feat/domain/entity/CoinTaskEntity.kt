/*
 * Models one coin task as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName; getCompatEventId then picks which string identifies the task.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class CoinTaskEntity(

    @SerializedName("eventName")
    val eventName: String = "",

    @SerializedName("giveIntegral")
    val giveIntegral: Int = 0,

    @SerializedName("increaseType")
    val increaseType: Int = 0,

    @SerializedName("routerUrl")
    val routerUrl: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("taskJump")
    val taskJump: Int = 0,

    @SerializedName("taskType")
    val taskType: Int = 0,

    @SerializedName("questId")
    val questId: String = "",

    val id: String = ""

) : IProguard {

    // questId 为空时退回使用 eventName
    fun getCompatEventId(): String {
        // isBlank also treats a whitespace-only questId as missing, so eventName is returned for
        // it.
        return if (questId.isBlank()) this.eventName else this.questId
    }

}
