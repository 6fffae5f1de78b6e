/*
 * Holds one live room record mapped from JSON by Gson through the SerializedName keys, with every
 * field mutable and nullable. The isVipOnly property derives a restriction flag from playRestrict.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so the class can be built with no arguments. Only
 * freeTrialOfSecond defaults to 0 rather than null, and it is read from the freeTrial key.
 */
data class LiveRoomEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("beginTime") var beginTime: String? = null,
    @SerializedName("endTime") var endTime: String? = null,
    @SerializedName("anchor") var anchor: String? = null,
    @SerializedName("anchorUid") var anchorUid: String? = null,
    @SerializedName("anchorName") var anchorName: String? = null,
    @SerializedName("emcee") var emcee: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("contents") var contents: Any? = null,
    @SerializedName("roomId") var roomId: String? = null,
    @SerializedName("images") var images: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("imRoom") var imRoom: String? = null,
    @SerializedName("rtcRoom") var rtcRoom: String? = null,
    @SerializedName("rtcToken") var rtcToken: String? = null,
    @SerializedName("playRestrict") var playRestrict: Int? = null,
    @SerializedName("freeTrial") var freeTrialOfSecond: Int? = 0
) : IProguard {

    /**
     * True only when playRestrict is exactly 1. A null, 0 or any other value gives false.
     */
    val isVipOnly: Boolean
        get() = playRestrict == 1
}
