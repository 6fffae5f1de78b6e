/*
 * Stores the target language, target country and follow-system flag as PreferenceDelegate
 * properties in the "i18n" preferences, and exposes the first two as a Locale. targetLocale builds
 * a Locale only when both parts are non-blank, and clearTarget empties both so it then returns
 * null. migrateLegacyPrefs copies the three values once from another SharedPreferences file and
 * then sets a migrated flag, so later calls return at once.
 */
package app.locale

import android.content.Context
import app.common.PreferenceDelegate
import java.util.Locale

object LocaleSettings {

    const val PREFS_NAME = "i18n"
    const val KEY_TARGET_LANGUAGE = "TARGET_LANGUAGE"
    const val KEY_TARGET_COUNTRY = "TARGET_COUNTRY"
    const val KEY_FOLLOW_SYSTEM = "FOLLOW_SYSTEM"


    @JvmStatic
    fun clearTarget() {
        targetLanguage = ""
        targetCountry = ""
    }

    @JvmStatic
    fun targetLocale(): Locale? {
        // A language without a country, such as "en" with "", also yields null, so a Locale stored
        // by setTargetLocale with no country reads back as null.
        if (targetLanguage.isBlank() || targetCountry.isBlank()) {
            return null
        }
        return Locale(targetLanguage, targetCountry)
    }

    @JvmStatic
    fun setTargetLocale(targetLocale: Locale) {
        targetLanguage = targetLocale.language
        targetCountry = targetLocale.country
    }


    private var isSpMigrated by PreferenceDelegate(key = "migrated", defaultValue = false, PREFS_NAME)

    @JvmStatic
    var isFollowSystem by PreferenceDelegate(KEY_FOLLOW_SYSTEM, true, PREFS_NAME)
    private var targetLanguage by PreferenceDelegate(KEY_TARGET_LANGUAGE, "", PREFS_NAME)
    private var targetCountry by PreferenceDelegate(KEY_TARGET_COUNTRY, "", PREFS_NAME)


    // 仅迁移一次旧 SharedPreferences 中的语言设置
    @JvmStatic
    fun migrateLegacyPrefs(context: Context, prefsName: String) {
        if (isSpMigrated) return;

        val legacy = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        targetLanguage = legacy.getString(KEY_TARGET_LANGUAGE, "").orEmpty()
        targetCountry = legacy.getString(KEY_TARGET_COUNTRY, "").orEmpty()
        isFollowSystem = legacy.getBoolean(KEY_FOLLOW_SYSTEM, true)

        isSpMigrated = true
    }
}
