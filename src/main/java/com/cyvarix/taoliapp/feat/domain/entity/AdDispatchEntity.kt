/*
 * Holds one ad dispatch record for Gson, where the JSON key "duration" fills delayDurationSecond,
 * and derives that delay in milliseconds.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class AdDispatchEntity(
    val businessType: Int = 0,
    val courseType: Int? = 0,
    @SerializedName("duration")
    val delayDurationSecond: Int? = null,
    val elementId: String = "",
    val elementType: Int? = 0,
    val eventType: Int? = 0,
    val linkUrl: String? = null,
    val recordId: Int? = null,
    val timing: Int? = null
) : IProguard {

    /**
     * Null seconds count as zero, and 1000L makes the product a Long; for example, 5 gives 5000.
     */
    val delayDurationMillis: Long
        get() = (delayDurationSecond ?: 0) * 1000L
}
