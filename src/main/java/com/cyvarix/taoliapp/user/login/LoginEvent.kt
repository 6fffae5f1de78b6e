/*
 * Two singleton login events, Dismiss and Navigate, in a closed hierarchy.
 */
package com.cyvarix.taoliapp.user.login

sealed class LoginEvent {
    object Dismiss : LoginEvent() {
        
    }

    object Navigate : LoginEvent()
}
