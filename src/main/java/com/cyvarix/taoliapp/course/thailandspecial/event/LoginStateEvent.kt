/*
 * Event reporting whether a login succeeded; it defaults to not successful.
 */
package com.cyvarix.taoliapp.course.thailandspecial.event

data class LoginStateEvent(val isSuccess: Boolean = false) {
    companion object {
        const val KEY_LOGIN_STATE = "key_login_state"
    }
}
