/*
 * Gson-mapped party item with an id, a cover URL and a jump target; routeUriStr never returns a
 * blank route.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PartyEntity(
    val id: String = "",
    @SerializedName("coverImage")
    val coverUrl: String = "",

    @SerializedName("jumpType")
    val _jumpType: Int? = 2,

    @SerializedName("jumpUrl")
    val _jumpUriStr: String? = "",
) : IProguard {

    val routeUriStr: String
        get() {
            // A null, empty or whitespace-only jumpUrl falls back to the fixed default route.
            return _jumpUriStr.takeIf { !it.isNullOrBlank() } ?: "/app/home?content=/app/main"
        }
}
