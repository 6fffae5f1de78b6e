/*
 * Keeps the study-video screen settings in the "study_video" store: guide flags that start false,
 * pinyin shown by default, and a translation language stored as a code and a display name.
 * LanguageConfigDefaults hands the current pinyin and language values to the video screens along
 * with constant false flags.
 */
package app.prefs

import app.common.PreferenceDelegate

/**
 * 学习视频页相关配置
 *
 * 明确封装学习视频页面的状态，包括：
 * - 翻译语言设置（代码和名称）
 * - 引导状态（翻译、切换、语音）
 * - 拼音显示设置
 */
object StudyVideoConfig {

    internal const val storeName = "study_video"

    // ==================== 手动构造 PreferenceDelegate ====================

    private val _isGuidedTranslate = PreferenceDelegate("guide_translate", false, storeName)
    private val _isGuidedSwitch = PreferenceDelegate("guide_switch", false, storeName)
    private val _isGuidedVoice = PreferenceDelegate("guide_voice", false, storeName)
    private val _isShowPinyin = PreferenceDelegate("show_spell", true, storeName)
    /**
     * Code and name are separate keys with defaults "en" and "English"; update both together, as
     * nothing links them.
     */
    private val _translateLanguageCode = PreferenceDelegate("translate_language_code", "en", storeName)
    private val _translateLanguageName = PreferenceDelegate("translate_language_name", "English", storeName)

    // ==================== by 委托 ====================

    /**
     * 是否已展示翻译引导
     */
    var isGuidedTranslate by _isGuidedTranslate

    /**
     * 是否已展示切换引导
     */
    var isGuidedSwitch by _isGuidedSwitch

    /**
     * 是否已展示语音引导
     */
    var isGuidedVoice by _isGuidedVoice

    /**
     * 是否显示拼音
     */
    var isShowPinyin by _isShowPinyin

    /**
     * 翻译语言代号
     */
    var translateLanguageCode by _translateLanguageCode

    /**
     * 翻译语言名称
     */
    var translateLanguageName by _translateLanguageName

    // ==================== 公开业务方法 ====================

    /**
     * 是否为非英语翻译
     */
    fun isNonEnglishTranslation(): Boolean {
        // Exact string comparison, so "EN" or "en-US" counts as non-English.
        return translateLanguageCode != "en"
    }

    /**
     * The starting values of the video screens' states: pinyin and language from this config,
     * the flags off.
     */
    object LanguageConfigDefaults {
        /**
         * Both pinyin functions read the stored value at each call, so they follow later changes
         * to isShowPinyin.
         */
        fun isShowPinyin2(): Boolean = isShowPinyin
        fun isShowPinyinDefault(): Boolean = isShowPinyin
        fun getLanguage(): String = translateLanguageCode
        fun isTranslateEnabled(): Boolean = false
        fun isAutoPlay(): Boolean = false
        fun defaultFlag(): Boolean = false
        const val isMuted: Boolean = false
    }
}
