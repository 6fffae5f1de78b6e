/*
 * Persists two pinyin course values in the pinyin_course store.
 */
package app.prefs

import app.common.PreferenceDelegate

/**
 * 拼音课程配置。
 */
internal object PinyinCourseConfig {

    const val PREFS_NAME = "pinyin_course"

    var isAlphabetGuided by PreferenceDelegate("is_alphabet_guided", false, PREFS_NAME)

    /**
     * Reads 1 until a value is stored.
     */
    var lastPinyinCat by PreferenceDelegate("last_pinyin_cat", 1, PREFS_NAME)
}
