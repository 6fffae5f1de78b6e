/*
 * User actions the activity forwards: a consent choice or a tap on either document link.
 */
package com.cyvarix.taoliapp.home.protocol

sealed class ProtocolEvent {
    class AgreeChanged(val agreed: Boolean) : ProtocolEvent()
    object UserAgreementClicked : ProtocolEvent()
    object PrivacyPolicyClicked : ProtocolEvent()
}
