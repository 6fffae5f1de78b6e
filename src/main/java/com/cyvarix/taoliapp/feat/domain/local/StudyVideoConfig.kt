/*
 * Stores global study-video settings in a preference file shared by all users: which guides have
 * been shown, whether spelling is shown, and the translation language, which defaults to English
 * ("en").
 */
package com.cyvarix.taoliapp.feat.domain.local

import app.common.PreferenceDelegate

object StudyVideoConfig {

    private const val FILE_NAME = "study_video"

    var guidedTranslate: Boolean by PreferenceDelegate("guide_translate", false, FILE_NAME)

    var guidedSwitch: Boolean by PreferenceDelegate("guide_switch", false, FILE_NAME)

    var guidedVoice: Boolean by PreferenceDelegate("guide_voice", false, FILE_NAME)

    var showSpell: Boolean by PreferenceDelegate("show_spell", true, FILE_NAME)

    var translateLanguageCode: String by PreferenceDelegate("translate_language_code", "en", FILE_NAME)

    var translateLanguageName: String by PreferenceDelegate("translate_language_name", "English", FILE_NAME)

}
