package com.cyvarix.taoliapp.feat.domain.local

import com.cyvarix.taoliapp.fx.common.MmkvDelegates

object StudyVideoConfig {

    private const val FILE_NAME = "study_video"

    var guidedTranslate: Boolean by MmkvDelegates("guide_translate", false, FILE_NAME)

    var guidedSwitch: Boolean by MmkvDelegates("guide_switch", false, FILE_NAME)

    var guidedVoice: Boolean by MmkvDelegates("guide_voice", false, FILE_NAME)

    var showSpell: Boolean by MmkvDelegates("show_spell", true, FILE_NAME)

    /**
     * Code and name are stored separately and default to English together; change them as a pair.
     */
    var translateLanguageCode: String by MmkvDelegates("translate_language_code", "en", FILE_NAME)

    var translateLanguageName: String by MmkvDelegates("translate_language_name", "English", FILE_NAME)

}
