/*
 * Reports login-page analytics events through StatManager, one method per page action, and
 * loginResult treats a non-null user as a successful login.
 */
package com.cyvarix.taoliapp.user.login

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.fx.stat.StatManager

object LoginStat {

    /**
     * Sends a visit event tagged with the current user id and name, or visitor values from
     * UserCenter, then a plain page-view event.
     */
    fun pageStart() {
        StatManager.statEvent(
            name = "Um_event_startup_login_visit",
            params = mapOf("user_id" to UserCenter.getUserIdOrVisitor()
                , "user_name" to UserCenter.getUsernameOrVisitor()
            )
        )

        StatManager.statEvent(name = "view_landing_page")
    }

    fun close() {
        StatManager.statEvent("click_landing_page_close")
    }

    fun accountInputClick() {
        StatManager.statEvent("click_landing_page_input")
    }

    fun fetchVcodeClick() {
        StatManager.statEvent("click_landing_page_obtain_verification_code")
    }

    /**
     * Only a checked box is reported, so unchecking sends nothing.
     */
    fun agreeProtocolCheck(agree: Boolean) {
        if (agree) {
            StatManager.statEvent("click_landing_page_agreement")
        }
    }

    /**
     * With a null userEntity the result event reports "visitor" ids and success "no", yet message
     * still defaults to "login success" unless passed.
     */
    fun loginResult(
        loginType: String = "",
        userEntity: UserEntity? = null,
        message: String = "login success"
    ) {
        StatManager.statEvent(
            name = "Um_event_startup_login_result", params = mapOf(
                "user_id" to (userEntity?.userId ?: "visitor"),
                "user_name" to (userEntity?.username ?: "visitor"),
                "success" to if (userEntity != null) "yes" else "no",
                "message" to message
            )
        )

        // The success view event carries loginType, which is an empty string when omitted.
        if (userEntity != null) {
            StatManager.statEvent("view_landing_page_login_successfully", mapOf("login" to loginType))
        }
    }
}
