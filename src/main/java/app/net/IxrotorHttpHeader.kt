/*
 * Supplies header names, fixed header values and per-request values for the networking layer, such
 * as app version, channel, language, time zone and authorization. Channel and language are looked
 * up through ARouter providers on every read and fall back to fixed defaults when no provider is
 * found. The version is resolved once and then cached.
 */
package app.net

import app.prefs.AppConfig
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.feat.exporter.ChannelProvider
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import app.locale.LocaleUtils
import java.util.TimeZone

/**
 * @description: 请求号获取对应headers
 */
object IxrotorHttpHeader {
    const val BASIC_AUTH_TOKEN = "Basic dGFvbGktYXBwOkYyWW5oZnJGYVF0NjdxTjNiZVI="

    const val APP_ID = "ixrotor_app"
    const val UUID_HEADER = "a-uuid"
    const val CLIENT_HEADER = "a-client"
    const val VERSION_HEADER = "a-version"
    const val LANGUAGE_HEADER = "a-language"
    const val AUTHORIZATION_HEADER = "Authorization"

    const val OS_TYPE_KEY = "osType"
    const val PLATFORM_CODE = "2"
    const val OS_TYPE_ANDROID = "android"
    const val CHANNEL_KEY = "channel"
    const val TIME_ZONE_HEADER = "t_time_zone"
    const val OEM_NO_HEADER = "t_oem_no"
    const val OEM_NO3_HEADER = "t_oem_no3"
    const val GRAY_HEADER = "tl-x-gray"

    val appVersion: String
        get() {
            // Resolution takes AppConfig.httpHeaderAppVersion when it is not blank, and otherwise
            // the installed version name. Because only an empty cache triggers lookup, an empty
            // result is resolved again on the next read.
            if (cachedVersionName.isEmpty()) {
                var result = AppConfig.httpHeaderAppVersion
                if (result.isBlank()) result = AppUtils.getAppVersionName()
                cachedVersionName = result
            }
            return cachedVersionName
        }

    /**
     * Returns "googleplay" when the provider is missing or its channel is null.
     */
    val channel get() = (ARouter.getInstance().build("/app/exporter/channel").navigation() as? ChannelProvider)?.getChannel() ?: "googleplay"
    val deviceId get() = LocaleUtils.getCountryCode()
    val deviceBrand get() = LocaleUtils.getIso3CountryCode()
    val timeZoneId get() = TimeZone.getDefault().id

    /**
     * 多语言服务提供获取当前app的语言
     */
    val language get() = (ARouter.getInstance().build("/app/exporter/i18n").navigation() as? I18nProvider)?.languageCode ?: "zh"

    /**
     * Returns the fixed basic token when basicOnly is true or when UserCenter.accessToken is null.
     * Otherwise it returns the access token exactly as stored.
     */
    fun getAuthorization(basicOnly: Boolean = false): String {
        return if (basicOnly) {
            BASIC_AUTH_TOKEN
        } else {
            val token: String? = UserCenter.accessToken
            token ?: BASIC_AUTH_TOKEN
        }
    }

    private var cachedVersionName = ""
}
