/*
 * Describes one jump entry, with its name, description, icon and link as read by Gson, and
 * resolves the route string it opens.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceEntryV430Entity(
    val name: String = "",
    @SerializedName("describe")
    val desc: String = "",
    @SerializedName("icon")
    val iconUrl: String = "",
    val sort: String = "",
    @SerializedName("linkType")
    val _linkType: String? = "",
    @SerializedName("linkUrl")
    val _linkUrl: String? = ""
) : IProguard {

    //路由的原始Uri字符串
    val routeUriStr: String
        get() {
            // orEmpty turns a null linkUrl from the JSON into an empty string before the blank
            // check.
            _linkUrl.orEmpty().let {
                // A blank or whitespace-only link, such as "  ", falls back to the fixed home
                // route.
                return if (it.isBlank()) {
                    "/app/home?content=/app/main"
                } else {
                    it
                }
            }
        }
}
