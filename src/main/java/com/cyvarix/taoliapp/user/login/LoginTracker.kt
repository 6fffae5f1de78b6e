/*
 * Sends login page analytics through StatManager, logEvent, logDebug and PipelineStat, mapping
 * each user action or page view to one or more named events. It keeps no state of its own and
 * reads UserCenter only when the landing page view is tracked.
 */
package com.cyvarix.taoliapp.user.login

import androidx.collection.arrayMapOf
import app.prefs.UserCenter
import app.stat.StatManager
import stat.logEvent
import stat.logDebug
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import stat.PipelineStat

object LoginTracker {

    fun trackLandingInputClick() {
        StatManager.trackEventBasic("click_landing_page_input")
    }

    /**
     * Only a checked agreement is reported; unchecking sends nothing.
     */
    fun trackAgreementClick(checked: Boolean) {
        if (checked) {
            StatManager.trackEventBasic("click_landing_page_agreement")
        }
    }

    fun trackLandingCloseClick() {
        StatManager.trackEventBasic("click_landing_page_close")
    }

    fun trackVerificationCodeClick() {
        StatManager.trackEventBasic("click_landing_page_obtain_verification_code")
        logDebug("click_登录_code", arrayMapOf("page_type" to 1))
    }

    /**
     * The click_登录 event needs the agreement checked, but the pipeline register click is sent in
     * every case.
     */
    fun trackLoginButtonClick(checked: Boolean) {
        //点击注册按钮
        if (checked) {
            logEvent("click_登录")
        }
        PipelineStat.trackClickRegisterButton()
    }

    /**
     * Success is judged by whether user is null, not by message: a null user is sent as "visitor"
     * for both id and name with success "no", and only a non-null user adds the successful-login
     * events tagged with loginType.
     */
    fun trackLoginResult(loginType: String = "", user: UserEntity? = null, message: String = "login success") {
        StatManager.trackEventBasic(
            "Um_event_startup_login_result",
            arrayMapOf(
                "user_id" to (user?.userId ?: "visitor"),
                "user_name" to (user?.username ?: "visitor"),
                "success" to if (user != null) "yes" else "no",
                "message" to message
            )
        )
        if (user != null) {
            StatManager.trackEventBasic("view_landing_page_login_successfully", arrayMapOf("login" to loginType))
            logDebug("view_登录页_登录成功", arrayMapOf("login" to loginType))
        }
    }

    fun trackLandingPageView() {
        StatManager.trackEventBasic("Um_event_startup_login_visit",  arrayMapOf(Pair("user_id", UserCenter.userIdOrVisitor), Pair("user_name", UserCenter.displayKey)))
        StatManager.trackEventBasic("view_landing_page")
        logEvent("view_登录页")
        PipelineStat.trackRegisterPageView()
    }

    fun trackPhoneLoginClick() {
        logEvent("click_手机")
    }
}
