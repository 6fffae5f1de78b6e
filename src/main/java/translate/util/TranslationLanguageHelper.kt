/*
 * Chooses the languages that translation screens offer and default to. localeEntityFor maps a
 * supported code to an entity with a localized name and flag, and toLocaleEntities filters a list
 * through it. resolveLocaleEntity picks among all supported non-Chinese locales: the caller's
 * choice first, then the targetLanguage field, then a default built from the saved app locale or
 * the system language. resolveTranslationEntity picks only among the languages present in a
 * translation result: the caller's choice first, then the sourceLanguage field, then a preferred
 * locale that becomes English when Arabic or Indonesian is missing from the result.
 */
package translate.util

import app.common2.I18nManager
import com.blankj.utilcode.util.SPUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import app.locale.SupportedLocales
import app.strings.ResourceStrings
import java.util.Locale

object TranslationLanguageHelper {
    /**
     * resolveTranslationEntity uses this field as its fallback code; targetLanguage plays the same
     * role in resolveLocaleEntity.
     */
    var sourceLanguage = ""
    var targetLanguage = ""

    /**
     * Each selection is stored under its own key, "selected_translation_language-" followed by the
     * code.
     */
    private const val PREFS_NAME = "translation_language_config"
    private const val KEY_SELECTED_LANGUAGE = "selected_translation_language"

    /**
     * 检测文本中是否包含中文字符
     * @param text 待检测文本
     * @return 是否包含中文字符
     */
    fun containsChinese(text: String): Boolean {
        // Matches a single character of the range anywhere in the text, so "abc中" returns true;
        // Chinese punctuation such as "。" falls outside the range and does not count.
        return Regex("[\u4e00-\u9fa5]").containsMatchIn(text)
    }

    /**
     * 语言代码别名归一化
     *
     * Android 系统部分语言使用历史别名：
     * iw=he(希伯来语), ji=yi(意第绪语), in=id(印度尼西亚语)
     *
     * @param language 语言代码
     * @return 归一化后的 ISO 标准语言代码
     */
    fun normalizeLanguage(language: String): String {
        // Only these exact lowercase codes change; "IW" or "iw-IL" pass through unchanged.
        return when {
            // Uses value comparison, so equal strings built at runtime are mapped as well as
            // literals.
            language == "iw" -> "he"
            language == "ji" -> "yi"
            language == "in" -> "id"
            else -> language
        }
    }
      
    /**
     * 根据语言代码返回对应的 [LocaleEntity]
     *
     * @param language 语言代码（如 "en"、"ja"）
     * @return 对应的 [LocaleEntity]，不支持时返回 null
     */
    private fun localeEntityFor(language: String): LocaleEntity? {
        // Builds a new entity on each call, with its name taken from string resources; any code
        // not listed, such as "zh" or "he", gives null.
        return when (language) {
            LANG_EN -> LocaleEntity(
                locale = Locale(LANG_EN),
                name = ResourceStrings.getString(R.string.english),
                iconRes = R.drawable.locale_ic_uk,
            )
            LANG_JA -> LocaleEntity(
                locale = Locale(LANG_JA),
                name = ResourceStrings.getString(R.string.japanese),
                iconRes = R.drawable.locale_ic_japan,
            )
            LANG_KO -> LocaleEntity(
                locale = Locale(LANG_KO),
                name = ResourceStrings.getString(R.string.korean),
                iconRes = R.drawable.locale_ic_korea,
            )
            LANG_RU -> LocaleEntity(
                locale = Locale(LANG_RU),
                name = ResourceStrings.getString(R.string.russia),
                iconRes = R.drawable.locale_ic_russia,
            )
            LANG_FR -> LocaleEntity(
                locale = Locale(LANG_FR),
                name = ResourceStrings.getString(R.string.france),
                iconRes = R.drawable.locale_ic_france,
            )
            LANG_DE -> LocaleEntity(
                locale = Locale(LANG_DE),
                name = ResourceStrings.getString(R.string.german),
                iconRes = R.drawable.locale_ic_germany,
            )
            LANG_IT -> LocaleEntity(
                locale = Locale(LANG_IT),
                name = ResourceStrings.getString(R.string.Italian),
                iconRes = R.drawable.locale_ic_italy,
            )
            LANG_ES -> LocaleEntity(
                locale = Locale(LANG_ES),
                name = ResourceStrings.getString(R.string.spanish),
                iconRes = R.drawable.locale_ic_spain,
            )
            LANG_PT -> LocaleEntity(
                locale = Locale(LANG_PT),
                name = ResourceStrings.getString(R.string.portugal),
                iconRes = R.drawable.locale_ic_portugal,
            )
            LANG_MS -> LocaleEntity(
                locale = Locale(LANG_MS),
                name = ResourceStrings.getString(R.string.malaysian),
                iconRes = R.drawable.locale_ic_malaysia,
            )
            LANG_TH -> LocaleEntity(
                locale = Locale(LANG_TH),
                name = ResourceStrings.getString(R.string.thai),
                iconRes = R.drawable.locale_ic_thailand,
            )
            LANG_VI -> LocaleEntity(
                locale = Locale(LANG_VI),
                name = ResourceStrings.getString(R.string.vietnamese),
                iconRes = R.drawable.locale_ic_vietnam,
            )
            LANG_AR -> LocaleEntity(
                locale = Locale(LANG_AR),
                name = ResourceStrings.getString(R.string.arabic),
                iconRes = R.drawable.locale_ic_ar,
            )
            // Both codes map to one entity, which is built from the legacy "in" code with country
            // ID.
            LANG_ID, LANG_IN -> LocaleEntity(
                locale = Locale("in", "ID"),
                name = ResourceStrings.getString(R.string.indonesian),
                iconRes = R.drawable.locale_ic_indonesia,
            )
            else -> null
        }
    }

    /**
     * Keeps input order and duplicates but drops unsupported codes, so ["en","xx","en"] gives two
     * English entities.
     */
    fun toLocaleEntities(languages: List<String>): List<LocaleEntity> {
        val result = ArrayList<LocaleEntity>()
        for (language in languages) {
            localeEntityFor(language)?.let { result.add(it) }
        }
        return result
    }

    /**
     * 获取默认语言 [Locale]。
     *
     * - 优先返回用户已保存的偏好语言；
     * - 若无偏好，则返回当前系统语言对应的已支持 [Locale]；
     * - 若系统语言未被支持，则返回英语。
     */
    private fun getDefaultLocale(): Locale {
        // Matching is by language only, so a system locale of fr-CA picks the first supported fr
        // locale, whatever its country.
        var saved = I18nManager.savedLocale
        if (saved == null) {
            for (locale in SupportedLocales.locales()) {
                if (locale.language == Locale.getDefault().language) {
                    saved = locale
                    break
                }
            }
        }
        return saved ?: Locale.US
    }

    /**
     * 根据翻译结果的语言列表获取目标语言。
     *
     * 偏好语言为阿拉伯语 / 印尼语，且列表中没有对应语言时，回退到英语。
     */
    private fun getPreferredLocale(translatedLanguages: List<String>): Locale {
        // Does the same lookup as getDefaultLocale, but here a missing match stays null instead of
        // turning into Locale.US at once.
        var saved = I18nManager.savedLocale
        if (saved == null) {
            for (locale in SupportedLocales.locales()) {
                if (locale.language == Locale.getDefault().language) {
                    saved = locale
                    break
                }
            }
        }

        // An empty result list skips both checks, so the saved locale, or US when there is none,
        // is returned as is.
        if (translatedLanguages.isNotEmpty()) {
            val normalizedLanguage =
                normalizeLanguage(
                    saved?.language ?: "",
                )

            // For example, a saved Arabic locale with results ["en","ja"] returns Locale.US, while
            // results ["ar"] keep Arabic. List entries are compared without normalizing, so an
            // "in" entry does not pass the "id" check below.
            if (normalizedLanguage == LANG_AR && translatedLanguages.none { it == LANG_AR }) {
                return Locale.US
            }

            // A saved legacy "in" is normalized to "id" before this check.
            if (normalizedLanguage == LANG_ID && translatedLanguages.none { it == LANG_ID }) {
                return Locale.US
            }
        }

        if (saved != null) {
            return saved
        }

        return Locale.US
    }

    /**
     * 返回默认目标语言的 [LocaleEntity]
     *
     * @return 对应的 [LocaleEntity]，不支持时返回 null
     */
    private fun getDefaultLocaleEntity(): LocaleEntity? {
        // Only codes that localeEntityFor handles give an entity, so a Chinese default yields null
        // and Locale.US yields English.
        return localeEntityFor(getDefaultLocale().language ?: "")
    }

    /**
     * 基于实际翻译结果返回目标语言实体。
     */
    private fun getPreferredLocaleEntity(translatedLanguages: List<String>): LocaleEntity? {
        // For example, a saved Arabic locale with results that lack "ar" resolves to the English
        // entity.
        val preferred = getPreferredLocale(translatedLanguages)
        return localeEntityFor(preferred.language ?: "")
    }

    /**
     * 从 SharedPreferences 读取已保存的翻译语言代码
     *
     * 未保存过时返回空字符串。
     *
     * @param code 语言代码
     * @return 已保存的语言代码，未保存时返回空字符串
     */
    private fun getSavedLanguage(code: String): String {
        val prefs = SPUtils.getInstance(PREFS_NAME)

        // Reads the key for this code; a code never saved gives the empty default.
        val saved = prefs.getString("$KEY_SELECTED_LANGUAGE-${code}", "")
        return saved
    }

    /**
     * 将语言选择结果保存到 SharedPreferences
     *
     * @param language ISO 标准语言代码
     * @param code 语言代码
     */
    private fun saveSelectedLanguage(language: String, code: String) {
        // The true flag makes SPUtils commit the write at once instead of applying it in the
        // background.
        SPUtils.getInstance(PREFS_NAME).put("$KEY_SELECTED_LANGUAGE-$code", language, true)
    }

    /**
     * 返回当前支持的所有 Locale（不含中文）
     *
     * 从 [SupportedLocales] 获取 Locale 列表及对应的标题和图标。
     *
     * @return 支持的 LocaleEntity 列表
     */
    fun getSupportedLocaleEntities(): List<LocaleEntity> {
        val localeList = ArrayList<LocaleEntity>()

        IxrotorApplication.application.applicationContext

        localeList.clear()

        // Titles and icons come from parallel lists read at the same index, so the three
        // SupportedLocales lists must stay aligned. Chinese is skipped by language, whatever its
        // country.
        SupportedLocales.locales().forEachIndexed { index, locale ->
            if (locale.language != Locale.CHINESE.language) {
                val title = ResourceStrings.getString(SupportedLocales.titleIds()[index])
                val icon = SupportedLocales.flagIcons()[index]

                val entity = LocaleEntity(locale, title, icon)
                localeList.add(entity)
            }
        }

        return localeList
    }

    /**
     * 解析最终使用的目标语言实体
     *
     * 1. 在语言列表中查找与传入目标语言相同的实体（用户已选择时）
     * 2. 未传入时使用自动推断降级
     *
     * @param targetLanguage 目标语言实体，为 null 时自动推断
     * @return 最终使用的目标语言实体
     */
    fun resolveLocaleEntity(targetLanguage: LocaleEntity? = null): LocaleEntity? {
        val targetCode = targetLanguage?.locale?.language
        // Reads the object's targetLanguage field, not the parameter of the same name.
        val defaultLocale =  Locale(TranslationLanguageHelper.targetLanguage)

        val all = getSupportedLocaleEntities()

        // Tries the caller's language, then the field, then getDefaultLocaleEntity. A caller
        // choice of "zh" never matches, because Chinese is excluded above, so the field decides.
        if (!targetCode.isNullOrEmpty()) {
            return all.find {
                it.locale?.language == targetCode
            } ?: all.find {
                it.locale?.language == defaultLocale.language
            } ?: getDefaultLocaleEntity()
        }

        // 未传入目标语言时走自动推断
        return all.find {
            it.locale?.language == defaultLocale.language
        } ?: getDefaultLocaleEntity()
    }

    /**
     * 解析最终使用的翻译语言对应的实体
     *
     * 查找优先级：
     * 1. 在翻译结果的语言中查找与传入语言相同的实体（用户已选择时）
     * 2. 自动推断：根据翻译结果的语言推断目标语言
     *
     * @param translatedLanguages 翻译结果的语言代码列表
     * @param targetLanguage 用户选择的语言实体，为 null 时自动推断
     * @return 最终使用的翻译语言实体
     */
    fun resolveTranslationEntity(
        translatedLanguages: List<String>,
        targetLanguage: LocaleEntity? = null,
    ): LocaleEntity? {
        // The candidates are only those result languages that localeEntityFor supports.
        val targetCode = targetLanguage?.locale?.language
        // Falls back on the sourceLanguage field, not on targetLanguage.
        val defaultLocale = Locale(sourceLanguage)
        val supportedLocales = toLocaleEntities(translatedLanguages)

        // For example, with results ["en","ja"], a choice of "ko" and sourceLanguage "ja", Korean
        // is absent, so Japanese is returned.
        if (!targetCode.isNullOrEmpty()) {
            supportedLocales.find {
                it.locale?.language == targetCode
            }?.let {
                return it
            }

            // The last fallback can return a language missing from the results: apart from Arabic
            // and Indonesian, the saved or system language is kept even when the result list lacks
            // it.
            return supportedLocales.find {
                it.locale?.language == defaultLocale.language
            } ?: getPreferredLocaleEntity(translatedLanguages)
        }

        // 未传入目标语言时走自动推断
        return supportedLocales.find {
            it.locale?.language == defaultLocale.language
        } ?: getPreferredLocaleEntity(translatedLanguages)
    }

    // 中文
    const val LANG_ZH = "zh"

    // 英语
    const val LANG_EN = "en"

    // 日语
    const val LANG_JA = "ja"

    // 韩语
    const val LANG_KO = "ko"

    // 俄语
    const val LANG_RU = "ru"

    // 法语
    const val LANG_FR = "fr"

    // 德语
    const val LANG_DE = "de"

    // 意大利语
    const val LANG_IT = "it"

    // 西班牙语
    const val LANG_ES = "es"

    // 葡萄牙语
    const val LANG_PT = "pt"

    // 马来语
    const val LANG_MS = "ms"

    // 泰语
    const val LANG_TH = "th"

    // 越南语
    const val LANG_VI = "vi"

    // 阿拉伯语
    const val LANG_AR = "ar"

    // 印尼语
    const val LANG_ID = "id"

    // 印尼语（旧代码）
    const val LANG_IN = "in"
}
