/*
 * Resolves the app's locale and language code: the locale saved in LocaleManager wins, then the
 * first supported locale matching the device default, then Locale.US. Views get the bundled
 * Vietnamese fonts only while the resolved code is "vi". setLocale applies a new locale, passes
 * its mapped code to push configuration and deletes the HTTP cache directory. Other members are
 * read-only accessors over these same sources.
 */
package app.common2

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppStorage
import app.locale.LocaleConfig
import app.locale.LocaleManager
import app.locale.LocaleUtils
import app.push.PushManager
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import java.util.Locale

/**
 *       国际化     语言 地区 字体 等设置
 */
object I18nManager  {

    /**
     * Read once when the object initialises; supportedLocales returns this same array.
     */
    private val SUPPORTED_LOCALES: Array<Locale> = LocaleConfig.INSTANCE.supportedLocales

    /**
     * Walks ViewGroups depth-first; a TextView whose style is BOLD gets the bold font and any
     * other style gets the regular one. A null context leaves typefaces unchanged.
     */
    fun applyFontToViews(context: Context?, v: View?) {
        if (!isVietnamese) return
        if (v is ViewGroup) {
            val childCount = v.childCount
            for (i in 0 until childCount) {
                val child = v.getChildAt(i)
                applyFontToViews(context, child)
            }
        } else if (v is TextView) {
            try {
                val textView = v
                // A null typeface gives a null style, which takes the regular branch.
                val style = textView.typeface?.style
                if (style == Typeface.BOLD) {
                    context?.let {
                        textView.typeface = boldTypeface(it)
                    }

                } else {
                    context?.let {
                        textView.typeface = regularTypeface(it)
                    }
                }

            } catch (e: Exception) {
                // A font that fails to load is only printed, and the view keeps its current
                // typeface.
                e.printStackTrace()
            }

        }
    }

    private fun mapLanguageCode(languageCode: String): String {
        // Maps "in" to "id", so a locale with language "in" reports "id"; every other code passes
        // through unchanged.
        return if (languageCode == "in") "id" else languageCode
    }



    val savedLocale: Locale?
        get() = LocaleManager.getInstance().locale


    val languageCode: String
        get() = mapLanguageCode(localeOrDefault.language)

    val localeOrDefault: Locale
        /** 优先使用已设置的标准地区  否则选择手机默认的标准地区 获取不到 则使用美区  */
        get (){
            // Fallback example: with no saved locale, the first supported entry for which
            // LocaleUtils.isSameLanguage holds against the device default is used; if none
            // matches, the result is Locale.US.
            return savedLocale ?: run {
                var locale = Locale.US

                for (l in SUPPORTED_LOCALES) {
                    if (LocaleUtils.isSameLanguage(defaultLocale, l)) {
                        locale = l
                        break
                    }
                }

                locale
            }
        }

    val supportedLocales: Array<Locale>
        /** 返回app支持的所有语言地区  */
        get() = SUPPORTED_LOCALES

    val defaultLocale: Locale
        /** 返回设备的默认地区  */
        get (){
            return LocaleManager.getInstance()?.defaultLocale ?: Locale.US
        }

    val language2: String
        get() = defaultLocale.language

    private fun boldTypeface(context: Context): Typeface {
        // Builds a new Typeface on every call, once per TextView visited.
        return Typeface.createFromAsset(
            context.assets,
            "font/BeVietnamPro-Bold.ttf"
        )
    }

    private fun regularTypeface(context: Context): Typeface {
        return Typeface.createFromAsset(
            context.assets,
            "font/BeVietnamPro-Regular.ttf"
        )
    }

    val isVietnamese: Boolean
        get() {
            // Uses the resolved code, so a saved locale overrides the device language here.
            return ("vi" == languageCode )
        }

    val isChinese: Boolean
        get() {
            // True when LocaleManager reports Locale.CHINA as current or when the resolved code
            // starts with "zh", such as "zh".
            return LocaleManager.getInstance()
                .isSameAsCurrent(Locale.CHINA) || languageCode.startsWith("zh")
        }

    fun setLocale(value: Locale) {
        // Applies the locale before anything else, then sends the mapped code to push and deletes
        // the HTTP cache directory, which drops responses fetched under the old language.
        LocaleManager.getInstance().setLocale(IxrotorApplication.application, value)

        val languageCode = mapLanguageCode(value.language)

        persistLanguage(languageCode)

        FileUtils.delete(AppStorage.INSTANCE.httpCacheDir)

    }

    private fun persistLanguage(code: String) {
        // A push failure is only logged, so the locale change still completes.
        try {
            PushManager.configPushLanguage(
                IxrotorApplication.application,
                code
            )
        } catch (e: Exception) {
            LogHelper.logException(e.message)

        }


    }

}
