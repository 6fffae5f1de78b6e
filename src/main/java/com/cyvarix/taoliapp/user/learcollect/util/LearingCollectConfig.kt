/*
 * Persists the selected language code in the learing_collect preference file, defaulting to
 * LocaleConstant.currentLanguage.
 */
package com.cyvarix.taoliapp.user.learcollect.util

import app.common.PreferenceDelegate

object LearingCollectConfig {

    private const val FILE_NAME = "learing_collect"
    /**
     * The default is read once, when this object first initializes, so later changes to
     * currentLanguage do not change it.
     */
    var LanguageCode by PreferenceDelegate("language_code", LocaleConstant.currentLanguage, FILE_NAME)

}
