/*
 * Builds LanguageEntity values for translation targets from StudyVideoConfig, passing true as the
 * third argument for the configured language.
 */
package com.cyvarix.taoliapp.study.video.translate

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity
import com.cyvarix.taoliapp.feat.domain.local.StudyVideoConfig

/**
 * Takes code and name from the config and always passes true, since it is the configured language
 * itself.
 */
fun TranslateLanguageEntity(): LanguageEntity {
    return LanguageEntity(
        StudyVideoConfig.translateLanguageCode,
        StudyVideoConfig.translateLanguageName,
        true
    )
}

/**
 * The flag is true only when code equals the configured code; with config "ja", only the 日本語 entry
 * gets true.
 */
fun SelectLanguageEntity(code: String, name: String): LanguageEntity {
    return LanguageEntity(code, name, StudyVideoConfig.translateLanguageCode == code)
}

/**
 * The list is built anew on each call, so the flags follow the config as it stands at call time.
 */
fun TranslatableLanguages(): List<LanguageEntity> {
    return listOf(
        SelectLanguageEntity("en", "英语"),
        SelectLanguageEntity("ja", "日本語"),
        SelectLanguageEntity("ko", "한국어"),
        SelectLanguageEntity("ru", "русский язык"),
        SelectLanguageEntity("km", "ភាសាខ្មែរ"),
        SelectLanguageEntity("my", "မြန်မာဘာသာ"),
        SelectLanguageEntity("ur", "اردو"),
        SelectLanguageEntity("vi", "Tiếng Việt"),
        SelectLanguageEntity("lo", "ພາສາລາວ"),
        SelectLanguageEntity("id", "Bahasa Indonesia"),
        SelectLanguageEntity("tl", "Tagalog language"),
        SelectLanguageEntity("ne", "nepali"),
        SelectLanguageEntity("th", "ภาษาไทย"),
        SelectLanguageEntity("ms", "Bahasa Melayu")
    )

}
