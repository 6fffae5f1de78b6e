/*
 * Reports the language screen's analytics through StatManager: a visit on every resume, a close on
 * back or title tap, and the saved language on Done. User id and name come from UserCenter.
 */
package com.cyvarix.taoliapp.user.locale

import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.fx.stat.StatManager
import java.util.Locale

object LocaleStat {

    @JvmStatic
    fun pageStart() {
        StatManager.statEvent(
            "Um_event_startup_local_visit", mapOf(
                "user_id" to UserCenter.userIdOrVisitor,
                "user_name" to UserCenter.usernameOrVisitor
            )
        )
        StatManager.statEvent("view_language_page_setting")
    }

    @JvmStatic
    fun close() {
        StatManager.statEvent("click_language_page_setting_close")
    }

    @JvmStatic
    fun setup(locale: Locale) {
        StatManager.statEvent(
            "Um_event_startup_local_setup", mapOf(
                "user_id" to UserCenter.userIdOrVisitor,
                "user_name" to UserCenter.usernameOrVisitor,
                "language" to locale.language
            )
        )

        StatManager.statEvent(
            name = "click_language_page_setting_save",
            params = mapOf("language_type" to locale.language)
        )
    }

}
