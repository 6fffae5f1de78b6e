/*
 * Models a room channel message as a Gson-mapped method string plus a RoomParams payload, both
 * nullable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RoomChannelMessage(

    @SerializedName("method")
    var method: String? = null,

    @SerializedName("params")
    var params: RoomParams? = null
) : IProguard
