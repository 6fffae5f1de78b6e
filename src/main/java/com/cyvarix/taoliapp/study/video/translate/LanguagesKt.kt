/*
 * Builds the translation-language choices from fixed code/name pairs and marks each against the
 * code stored in StudyVideoConfig. getSupportedLanguages and getDefaultLanguage read that config
 * on every call, so their results follow whatever is stored at call time. toLocalePair maps a
 * system language code onto a supported code/name pair, or null.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import app.prefs.StudyVideoConfig

fun createLanguage(code: String, name: String): LanguageEntity {
    // A language is marked selected only when its code equals the stored translateLanguageCode
    // exactly, so at most one list entry is flagged.
    return LanguageEntity(code, name, StudyVideoConfig.translateLanguageCode == code)
}

/**
 * 支持语言列表
 */
fun getSupportedLanguages(): List<LanguageEntity> {
    // List order is the display order. A code added here can only show as selected if it matches
    // the code StudyVideoConfig stores.
    return listOf<LanguageEntity>(
        createLanguage("en", "English"),
        createLanguage("ja", "日本語"),
        createLanguage("ko", "한국어"),
        createLanguage("ru", "русский язык"),
        createLanguage("km", "ភាសាខ្មែរ"),
        createLanguage("my", "မြန်မာဘာသာ"),
        createLanguage("ur", "اردو"),
        createLanguage("vi", "Tiếng Việt"),
        createLanguage("lo", "ພາສາລາວ"),
        createLanguage("id", "Bahasa Indonesia"),
        createLanguage("tl", "Tagalog language"),
        createLanguage("ne", "nepali"),
        createLanguage("th", "ภาษาไทย"),
        createLanguage("ms", "Bahasa Melayu"),
    )
}

/**
 * 默认的翻译语言
 */
fun getDefaultLanguage(): LanguageEntity {
    // Selected is forced to true here, so this entry is marked selected even when the stored code
    // is not in the supported list.
    return LanguageEntity(
        StudyVideoConfig.translateLanguageCode,
        StudyVideoConfig.translateLanguageName,
        true
    )
}

/**
 * 将系统语言代码转换为翻译语言的 (代码, 名称)，不支持时返回 null
 */
fun toLocalePair(localeLanguage: String): Pair<String, String>? {
    // "in" is matched with "id" because older Java locales report Indonesian as "in", and "zh"
    // falls back to English. For example, "in" gives "id" to "Bahasa Indonesia", while "fr" gives
    // null.
    return when (localeLanguage) {
        "id", "in" -> "id" to "Bahasa Indonesia"
        "th" -> "th" to "ภาษาไทย"
        "vi" -> "vi" to "Tiếng Việt"
        "en", "zh" -> "en" to "English"
        else -> null
    }
}
