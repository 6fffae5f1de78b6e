/*
 * Exposes four Boolean settings held in one preferences file, each read and written through a
 * PreferenceDelegate with its own key and default.
 */
package com.cyvarix.taoliapp.course.thailandspecial.cache

import app.common.PreferenceDelegate

object WordConfig {

    private const val WORD_FILE_NAME = "ixrotor_word_config"

    private val wordListPinyinShowDelegate =
        PreferenceDelegate<Boolean>("word_list_pinyin_show", true, WORD_FILE_NAME)

    /**
     * Defaults differ: this flag and autoPlayAudio start true, while the explain flag and the
     * study pinyin flag start false.
     */
    var wordListPinyinShow by wordListPinyinShowDelegate

    private val wordListExplainShowDelegate =
        PreferenceDelegate<Boolean>("word_list_explain_show", false, WORD_FILE_NAME)

    var wordListExplainShow by wordListExplainShowDelegate

    private val wordStudysPinyinShowDelegate =
        PreferenceDelegate<Boolean>("word_studys_pinyin_show", false, WORD_FILE_NAME)

    var wordStudysPinyinShow by wordStudysPinyinShowDelegate

    private val autoPlayAudioDelegate =
        PreferenceDelegate<Boolean>("word_studys_autoplay_audio", true, WORD_FILE_NAME)

    var autoPlayAudio by autoPlayAudioDelegate

}
