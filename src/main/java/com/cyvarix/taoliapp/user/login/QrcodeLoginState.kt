/*
 * Holds the QR code id and once token, both empty strings until set.
 */
package com.cyvarix.taoliapp.user.login

data class QrcodeLoginState(
    val qrcodeId: String = "",
    val onceToken: String = "",
)
