/*
 * One-off screen actions emitted by the feedback view model: open a URL or close.
 */
package com.cyvarix.taoliapp.user.vip.feedback

sealed class VipFeedbackEffect {

    class OpenUrl(val url: String) : VipFeedbackEffect()

    object Close : VipFeedbackEffect()
}
