/*
 * Closed set of QR code login events; only Authorized carries the QR code id and once token.
 */
package com.cyvarix.taoliapp.user.login

sealed class QrcodeLoginEvent {
    object Idle : QrcodeLoginEvent()
    object Cancelled : QrcodeLoginEvent()
    class Verified(val valid: Boolean) : QrcodeLoginEvent()
    class Authorized(val qrcodeId: String, val onceToken: String) : QrcodeLoginEvent()
}
