/*
 * Inputs the feedback view model handles: reload, open a URL, copy text or close.
 */
package com.cyvarix.taoliapp.user.vip.feedback

sealed class VipFeedbackEvent {

    object Refresh : VipFeedbackEvent()

    class OpenUrl(val url: String) : VipFeedbackEvent()

    class CopyText(val text: String) : VipFeedbackEvent()

    object CloseClick : VipFeedbackEvent()
}
