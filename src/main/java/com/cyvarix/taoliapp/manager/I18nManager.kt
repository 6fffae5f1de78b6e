/*
 * Resolves the app locale from I18n's current choice, falling back to the system locale matched
 * against supportList and then to US. setLocale switches I18n, tells Flutter the new language and
 * clears the HTTP cache, in that order.
 */
package com.cyvarix.taoliapp.manager

import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.fx.common.FileManager
import com.cyvarix.taoliapp.fx.common.util.withTrailingSlash
import com.cyvarix.taoliapp.fx.i18n.I18n
import com.cyvarix.taoliapp.fx.i18n.I18nUtils
import com.cyvarix.taoliapp.hybrid.HybridBridge
import java.util.Locale
import kotlin.jvm.JvmStatic

object I18nManager {

    @JvmStatic
    val supportList = arrayOf(Locale.US, Locale.CHINA)

    @JvmStatic
    fun getCurrentLocale(): Locale? {
        return I18n.getDefault().currentLocale
    }

    @JvmStatic
    fun getLocale(): Locale {
        val current = getCurrentLocale()
        if (current != null) {
            return current
        }

        val systemLocale = getSysLocale()

        // If equalsLocaleByLanguage accepts no supportList entry for the system locale, US is
        // kept; otherwise the first accepted entry wins.
        var suited = Locale.US
        for (appLocale in supportList) {
            if (I18nUtils.equalsLocaleByLanguage(systemLocale, appLocale)) {
                suited = appLocale
                break
            }
        }

        return suited
    }

    @JvmStatic
    fun setLocale(value: Locale) {
        I18n.getDefault().switchLocale(IxrotorApplication.INSTANCE, value)

        try {
            // Any exception from the Flutter notification is dropped, so the cache deletion below
            // still runs.
            HybridBridge.getSettingHandler()?.notifyFlutterLanguage(value.language)
        } catch (e: Exception) {
        }

        FileUtils.delete(FileManager.getHttpCache())
    }

    @JvmStatic
    fun getLanguage(): String {
        return getLocale().language
    }

    @JvmStatic
    fun getSysLocale(): Locale {
        return I18n.getDefault()?.systemLocale ?: Locale.US
    }

    @JvmStatic
    fun getSysLocaleLanguage() = getSysLocale().language

    @JvmStatic
    fun isChinese(): Boolean {
        return I18n.getDefault().isLocale(Locale.CHINA)
    }

    @JvmStatic
    fun wrapUrlWithI18n(url: String): String {
        return StringBuilder()
            .append(url.withTrailingSlash())
            .append(if (isChinese()) "" else "en/")
            .toString()
    }
}
