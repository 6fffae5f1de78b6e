/*
 * Turns a number into a word or numeral for the current app language, falling back to plain
 * digits. getLocalizedNum picks the list for the resolved locale's language and indexes it by the
 * number itself.
 */
package com.teldara.practise.util

import app.common.BuildTypeManager
import app.common2.I18nManager
import java.util.Locale

object LocalizedUtils {

    /**
     * Index equals the number, so zh and en cover 0 to 10, id and ar cover 0 to 4, and the empty
     * th and vi lists always fall back to digits.
     */
    private val localizedMap: HashMap<String, List<String>> by lazy {
        val map = hashMapOf<String, List<String>>()
        map["zh"] = listOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十") // 简体
        map["en"] = listOf("0", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X") // 英语
        map["id"] = listOf("nol", "pertama", "kedua", "ketiga", "keempat") //印度尼西亚

        map["th"] = listOf() //泰语
        map["vi"] = listOf() //越南
        map["ar"] = listOf("0", "الأول", "الثاني", "الثالث", "الرابع") //阿拉伯
        map
    }

    /**
     * 获取当前语言
     */
    private fun getCurrentLocale(): Locale {
        // Order: saved locale, then a supported locale matching the device language (Arabic
        // excluded in release builds), then Locale.US.
        return I18nManager.savedLocale
            ?: I18nManager.supportedLocales
                .filter { !BuildTypeManager.isRelease() || it.language != "ar" }
                .find { it.language == Locale.getDefault().language }
            ?: Locale.US
    }

    /**
     * 获取当前语言对应的数字列表
     */
    private fun getLocalizedNumList(): List<String> {
        val currentLocale = getCurrentLocale()
        val language = currentLocale.language ?: I18nManager.languageCode
        return localizedMap[language] ?: arrayListOf()
    }

    /**
     * 获取对应数字的本地化文本
     */
    fun getLocalizedNum(number: Int): String {
        // Examples: zh with 3 gives "三", en with 11 gives "11", id with 5 gives "5", and any
        // negative number gives its digits.
        val numList = getLocalizedNumList()
        return if (numList.isNotEmpty()) {
            if (number in numList.indices) {
                numList[number]
            } else {
                number.toString()
            }
        } else {
            number.toString()
        }
    }
}
