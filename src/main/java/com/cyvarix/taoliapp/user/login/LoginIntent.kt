/*
 * Lists the login screen's intents as a closed set; object cases such as Submit, Retry and Logout
 * carry no data and compare by identity, while the classes carry the values they act on.
 */
package com.cyvarix.taoliapp.user.login

sealed class LoginIntent {
    class SetLoading(val loading: Boolean) : LoginIntent()
    class ShowError(val text: String) : LoginIntent()
    object ClearError : LoginIntent()
    class SelectArea(val areaCode: String, val oemNo: String) : LoginIntent()
    class ShowHint(val text: String) : LoginIntent()
    class ShowMessage(val primaryText: String?, val secondaryText: String?) : LoginIntent()
    /**
     * Both fields have defaults, so ShowCounter() means no remaining count with the counter
     * active.
     */
    class ShowCounter(val remaining: Int? = null, val active: Boolean = true) : LoginIntent()
    object Close : LoginIntent()
    object Reset : LoginIntent()
    object Submit : LoginIntent()
    object Retry : LoginIntent()
    object Dismiss : LoginIntent()
    object Logout : LoginIntent()
    class SetEnabled(val enabled: Boolean) : LoginIntent()
    class SetCount(val userCount: Int = 0) : LoginIntent()
    class SetAgreementChecked(val checked: Boolean) : LoginIntent()
}
