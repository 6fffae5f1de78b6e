/*
 * Sends analytics events for the member subscription page through StatManager, and every call
 * passes 2 as the first argument. Events that carry parameters use trackEventToChannels with an
 * arrayMapOf payload, while the others send only an event name through statEvent. The page-view
 * event also starts the shared countdownTimer.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import androidx.collection.arrayMapOf
import app.device.I18nExporter
import app.prefs.UserCenter
import app.stat.StatManager
import app.stat.StopWatch

object MemberVipIntroTracker {

    fun viewMembershipPage() {
        StatManager.statEvent(2, "view_会员订阅页")
        countdownTimer.start()
    }

    /**
     * This is a single public var on the object, so every caller shares one stopwatch, and any
     * code can replace it.
     */
    var countdownTimer = StopWatch()

    /**
     * memberType is put into the parameter map as a Double.
     */
    fun clickSubscribeButton(memberType: Double) {
        StatManager.trackEventToChannels(
            2,
            "click_会员订阅页_订阅按钮",
            arrayMapOf(
                "member_type" to memberType,
            ),
        )
    }

    fun clickProductPrice(productId: String, productTag: String) {
        // With no current user, an empty string is sent as the user id instead of skipping the
        // event.
        val user = UserCenter.currentUser()
        StatManager.trackEventToChannels(
            2,
            "click_订阅页面_价格",
            arrayMapOf(
                "ixrotor_user_id" to (user?.displayUserId ?: ""),
                "language" to I18nExporter.getCurrentLanguage(),
                "product_id" to productId,
                "product_tag" to productTag,
            ),
        )
    }

    fun viewLimitedTimePopup() {
        StatManager.statEvent(2, "view_会员订阅页_限时弹窗")
    }

    fun viewSuccessfulMembershipPage() {
        StatManager.statEvent(2, "view_successful_membership_page")
    }

    fun clickGiveUpDiscount() {
        StatManager.statEvent(2, "click_会员订阅页_放弃优惠")
    }

    fun clickUseNow() {
        StatManager.statEvent(2, "click_会员订阅页_立即使用")
    }

    fun clickRetainDialogSubscribe() {
        StatManager.statEvent(2, "click_会员订阅页_挽留弹窗_优惠订阅")
    }

    fun clickRetainDialogDismiss() {
        StatManager.statEvent(2, "click_会员订阅页_挽留弹窗_放弃")
    }

    fun clickRetainDialogGiveUp() {
        StatManager.statEvent(2, "click_会员订阅页_挽留弹窗_放弃优惠")
    }
}
