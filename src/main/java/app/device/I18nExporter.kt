/*
 * Answers language questions by looking up the routed I18n provider again on every call. With no
 * provider, the checks fall back to English, to false or to a caller's fallback.
 */
package app.device

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.I18nProvider

object I18nExporter {

    /**
     * Language code
     */
    fun getCurrentLanguage(): String {
        return getProvider()?.getLanguageCode() ?: "en"
    }

    fun isNotArabic(): Boolean {
        return !isArabic()
    }

    fun isArabic(): Boolean {
        // A null provider makes this false, so isNotArabic is then true.
        return getProvider()?.getLanguageCode() == "ar"
    }

    fun isVietnamese(): Boolean {
        return getProvider()?.getLanguageCode() == "vi"
    }

    fun isFlagEnabled(): Boolean {
        return getProvider()?.isLocalized() ?: false
    }

    @JvmOverloads
    fun getLanguageOr(fallback: (() -> String)? = null): String {
        val lang = getProvider()?.getLanguageCode()
        if (lang != null) return lang

        if (fallback != null) {
            val fallbackLang = fallback.invoke()
            if (fallbackLang != null) return fallbackLang
        }

        return "en"
    }

    /**
     * The part of a cache key that keeps data of one language apart from another's (the language code).
     */
    fun cacheScope(): String = getLanguageOr()

    /**
     * Does nothing when no provider is registered.
     */
    fun applyI18n(context: Context?, view: View?) {
        getProvider()?.applyLocale(context, view)
    }

    private fun getProvider(): I18nProvider? {
        return ARouter.getInstance().build("/app/exporter/i18n").navigation() as? I18nProvider
    }
}
