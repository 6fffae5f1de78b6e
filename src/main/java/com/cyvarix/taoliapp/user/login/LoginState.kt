/*
 * Holds the login screen's inputs as one immutable value, so changes are made with copy. Phone and
 * email each keep their own code, uuid, fetch count and fetch start time.
 */
package com.cyvarix.taoliapp.user.login

import app.common.ChannelManager
import app.prefs.IxrotorConfig

/**
 * Defaults are read from ChannelManager and IxrotorConfig whenever a LoginState is built without
 * those arguments. On a Google Play channel the agreement starts accepted and hidden; otherwise it
 * starts unaccepted and visible.
 */
data class LoginState(
    val isThird: Boolean = IxrotorConfig.isNotIxrotorLoginFirst,
    val isAgreed: Boolean = ChannelManager.isGooglePlay(),
    val isAgreeVisible: Boolean = !ChannelManager.isGooglePlay(),
    val isPhone: Boolean = true,
    val phoneAreaCode: String = "+86",
    val account: String = "",
    val password: String = "",
    val vcode: String = "",
    val isPhoneVcodeSend: Boolean = false,
    val countDown: Int = Int.MAX_VALUE,
    val phoneFetchVcodeNum: Int = 0,
    val emailFetchVcodeNum: Int = 0,
    val phoneOemNo: String = "CN",
    val phoneUuid: String = "",
    val emailUuid: String = "",
    val phoneAccount: String = "",
    val phoneVcode: String = "",
    val phoneFetchVcodeStartTime: Long = Long.MAX_VALUE,
    val email: String = "",
    val emailVcode: String = "",
    val emailFetchVcodeStartTime: Long = Long.MAX_VALUE,
    val loginToken: String = "",
)
