/*
 * Holds an optional JSON string; both fields default to null.
 */
package com.cyvarix.taoliapp.user.login

data class AliyunSendSmsCodeVerifyEvent(
    var beanJson: String? = null
)
