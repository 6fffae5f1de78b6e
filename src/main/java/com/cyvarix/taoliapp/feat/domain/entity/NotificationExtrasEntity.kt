/*
 * Holds a notification's extra fields. The two stat fields stay as raw JSON strings and are parsed
 * on every read by a serialization provider found through an ARouter path. The send time is read
 * as a long.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.alibaba.android.arouter.launcher.ARouter

data class NotificationExtrasEntity(
    @SerializedName("content_type") val contentType: String? = "",
    @SerializedName("redirect_uri") val redirectUri: String? = "",
    @SerializedName("redirect_stat") val redirectStatStr: String? = null,
    @SerializedName("receive_stat") val receiveStatStr: String? = null,
    val sendTime: String? = null,
    @SerializedName("img_url") val imgUrl: String? = "",
    val role: String? = null
) : IProguard {

    /**
     * Null when the string is null or blank, or when the route does not give a
     * SerializationProvider. A new lookup and parse run on each access, so repeated reads cost the
     * same each time.
     */
    val redirectStat: NotificationRedirectStat?
        get() = redirectStatStr
            ?.takeIf { !it.isBlank() }
            ?.let {
                (ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider)
                    ?.deserializeAs<NotificationRedirectStat>(it, NotificationRedirectStat::class.java)
            }

    /**
     * Same blank check and provider lookup as redirectStat, but it parses into
     * NotificationReceiveStat.
     */
    val receiveStat: NotificationReceiveStat?
        get() = receiveStatStr
            ?.takeIf { !it.isBlank() }
            ?.let {
                (ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider)
                    ?.deserializeAs<NotificationReceiveStat>(it, NotificationReceiveStat::class.java)
            }

    val sendTimeLong: Long
        get() {
            // The default given to the parser is the current time, taken anew on each read.
            return StringParser.parseLongOrDefault(sendTime, System.currentTimeMillis())
        }

}
