/*
 * Gson model of one grade task; the giveGrowth and routerUrl keys fill growth and routeUri.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class UserGradeTaskEntity(
    val event: String = "",
    @SerializedName("giveGrowth")
    val growth: Int? = 0,
    val name: String = "",
    @SerializedName("routerUrl")
    val routeUri: String? = "",
    val status: Int = 2,
    val todayCount: Int? = 0
) : IProguard {
    /**
     * True only when status is 1, so the default 2 reads as incomplete.
     */
    val complete: Boolean
        get() = status == 1

}
