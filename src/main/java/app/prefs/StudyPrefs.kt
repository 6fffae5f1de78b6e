/*
 * Groups study-screen settings as vars delegated to PreferenceDelegate objects. Each delegate is
 * built from a key, a default value and the shared PREF_FILE_NAME.
 */
package app.prefs

import app.common.PreferenceDelegate

object StudyPrefs {

    /**
     * This file name is passed to every delegate in this object.
     */
    const val PREF_FILE_NAME = "brash_word"
    
    const val DEFAULT_WORDBOOK_ID = ""
    /**
     * Each delegate is a public val declared next to its var, so callers can reach the delegate
     * object as well as the plain value.
     */
    val lastStudyWordbookPref = PreferenceDelegate("last_study_book", DEFAULT_WORDBOOK_ID, PREF_FILE_NAME)
    var lastStudyWordbookId: String by lastStudyWordbookPref

    val lastColorIndexPref = PreferenceDelegate("last_color_index", 0, PREF_FILE_NAME)
    var lastColorIndex: Int by lastColorIndexPref

    val showPinyinAtWordCardPref = PreferenceDelegate("word_card_show_pinyin", true, PREF_FILE_NAME)

    var isShowPinyinAtWordCard: Boolean by showPinyinAtWordCardPref

    val showTranslationAtWordCardPref = PreferenceDelegate("word_card_show_trans", true, PREF_FILE_NAME)

    var isShowTranslationAtWordCard: Boolean by showTranslationAtWordCardPref

    val showPinyinAtStudyWordPref = PreferenceDelegate("study_word_show_pinyin", true, PREF_FILE_NAME)

    var isShowPinyinAtStudyWord: Boolean by showPinyinAtStudyWordPref

    val autoPlayAtStudyWordPref = PreferenceDelegate("study_word_auto_play", true, PREF_FILE_NAME)

    var isAutoPlayAtStudyWord: Boolean by autoPlayAtStudyWordPref

    val showGuideAtStudyWordPref = PreferenceDelegate("study_word_show_guide", true, PREF_FILE_NAME)

    var isShowGuideAtStudyWord: Boolean by showGuideAtStudyWordPref

    /**
     * This is the only Boolean setting here whose default is false; every other Boolean defaults
     * to true.
     */
    val remindPassSelectedPref = PreferenceDelegate("remind_pass_dialog", false, PREF_FILE_NAME)

    var isRemindPassSelected: Boolean by remindPassSelectedPref

    /**
     * Like lastColorIndex, this is an Int setting with default 0.
     */
    val voiceTypeAtStudyWordPref = PreferenceDelegate("study_word_voice_type", 0, PREF_FILE_NAME)

    var voiceTypeAtStudyWord: Int by voiceTypeAtStudyWordPref

}
