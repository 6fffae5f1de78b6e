/*
 * One-shot view-model outputs: a document URL to open, or an error code and message.
 */
package com.cyvarix.taoliapp.home.protocol

sealed class ProtocolEffect {
    class UserAgreementEffect(val url: String) : ProtocolEffect()
    class PrivacyPolicyEffect(val url: String) : ProtocolEffect()
    class ErrorEffect(val code: String, val message: String) : ProtocolEffect()
}
