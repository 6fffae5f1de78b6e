package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.LanguageUtils

const val DEFAULT_COUNTRY_ISO3 = "CHN"

// 获取国家代码
val iso3CountryCode: String
    get() {
        return try {
            LanguageUtils.getSystemLanguage().isO3Country
        } catch (e: Exception) {
            // Falls back to the three-letter code "CHN" when the locale cannot be read.
            DEFAULT_COUNTRY_ISO3
        }
    }

val countryCode: String
    get() {
        return try {
            LanguageUtils.getSystemLanguage().country
        } catch (e: Exception) {
            "CN"
        }
    }

val languageCode: String
    get() {
        return try {
            LanguageUtils.getSystemLanguage().language
        } catch (e: Exception) {
            // Falls back to the Chinese language code when the locale cannot be read.
            "zh"
        }
    }

// Whether the layout runs right to left (Arabic), by the configuration of the context.
@get:JvmName("isRtlLayout")
val android.content.Context.isRtl: Boolean
    get() = resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL


// Whether the text holds Chinese characters (Han script); blank text does not.
fun String.isChinese(): Boolean =
    any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
