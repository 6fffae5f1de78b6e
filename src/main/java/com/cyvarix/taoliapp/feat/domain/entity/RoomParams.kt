/*
 * Holds the content, type, room id and sender name fields of a message sent to a room, as a
 * payload Gson can map.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RoomParams(
    @SerializedName("msg_content") var msgContent: String? = null,
    @SerializedName("msg_type") var msgType: Int? = null,
    @SerializedName("roomid") var roomId: String? = null,
    @SerializedName("send_idname") var sendIdName: String? = null,
    @SerializedName("send_nickname") var sendNickname: String? = null
) : IProguard
