/*
 * Mutable message record mapped by Gson from capitalised keys (Timestamp, SeqId, Round, Cmd,
 * Legacy, Data) through SerializedName; every field is nullable and defaults to null, so an absent
 * key leaves its field null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class MessageContent(
    @SerializedName(value = "Timestamp")
    var timestamp: Long? = null,
    @SerializedName(value = "SeqId")
    var seqId: Long? = null,
    @SerializedName(value = "Round")
    var round: Long? = null,
    @SerializedName(value = "Cmd")
    var cmd: Int? = null,
    @SerializedName(value = "Legacy")
    var isLegacy: Boolean? = null,
    @SerializedName(value = "Data")
    var data: MessageData? = null
) : IProguard {
    /**
     * Integer codes for the cmd field; nothing in this class limits cmd to these values.
     */
    companion object {
        const val CMD_TYPE_AI_LISTENER = 1
        const val CMD_TYPE_AI_THINK = 2
        const val CMD_TYPE_MYSELF = 3
        const val CMD_TYPE_AI = 4
        const val CMD_TYPE_AI_SPEAK_END = 100
    }
}
