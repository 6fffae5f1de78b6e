/*
 * Region helpers keyed on the distribution channel: Google Play builds take the ISO3 country code
 * from LocaleUtils, other builds always report CHN.
 */
package app.course2

import app.common.ChannelManager
import app.locale.LocaleUtils
import java.util.TimeZone

object RegionConfig {

    const val SHANGHAI_ZONE_ID = "Asia/Shanghai"   // 北京时间

    var region: String = ""

    val countryCode: String
        get() = if (ChannelManager.isGooglePlay()) {
            LocaleUtils.getIso3CountryCode()
        } else {
            "CHN"
        }

    fun isOutsideShanghaiZone(): Boolean {
        // True only on Google Play when the default time-zone id differs from Asia/Shanghai,
        // compared ignoring case.
        return ChannelManager.isGooglePlay()
                && !SHANGHAI_ZONE_ID.equals(TimeZone.getDefault().id, ignoreCase = true)
    }
}
