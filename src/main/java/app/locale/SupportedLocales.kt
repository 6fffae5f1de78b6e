package app.locale

import com.cyvarix.taoliapp.R
import java.util.Locale

/**
 * The locales the app offers (LocaleConfig's list, in its order) with each one's display name and
 * flag, index for index.
 */
object SupportedLocales {
    fun locales(): Array<Locale> = LocaleConfig.INSTANCE.supportedLocales

    fun titleIds(): IntArray = intArrayOf(
        R.string.english, R.string.thai, R.string.vietnamese, R.string.indonesian, R.string.arabic, R.string.china,
    )

    fun flagIcons(): IntArray = intArrayOf(
        R.drawable.locale_ic_uk, R.drawable.locale_ic_thailand, R.drawable.locale_ic_vietnam,
        R.drawable.locale_ic_indonesia, R.drawable.locale_ic_arabic, R.drawable.locale_ic_china,
    )
}
