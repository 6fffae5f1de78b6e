/*
 * Lists the side effects of the login flow as a closed set, so a `when` over LoginEffect can be
 * checked for completeness; NavigateBack and NavigateHome are singletons that carry no data.
 */
package com.cyvarix.taoliapp.user.login

sealed class LoginEffect {
    class ToggleAgreement(val agreed: Boolean) : LoginEffect()
    class LoginRequest(
        val silent: Boolean,
        val loginType: String,
        val fromQrcode: Boolean,
        val count: Int,
    ) : LoginEffect()
    class ShowToast(val messageRes: Int? = null, val success: Boolean = true) : LoginEffect()
    class OpenUrl(val url: String) : LoginEffect()
    class OpenWebPage(val url: String) : LoginEffect()
    object NavigateBack : LoginEffect()
    object NavigateHome : LoginEffect()
    class ShowOemLogin(val oemNum: String) : LoginEffect()
}
