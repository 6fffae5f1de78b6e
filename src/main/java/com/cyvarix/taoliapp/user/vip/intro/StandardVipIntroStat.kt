/*
 * Sends analytics events through StatManager for the subscribe tap and for a successful purchase.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.fx.stat.StatManager

internal object StandardVipIntroStat {
    fun subscribeClick(price: Double) {
        // The price, not a tag, goes out under member_type.
        val params = mapOf("member_type" to price)
        StatManager.statEvent("click_membership_opening_page_subscribe", params)
    }

    fun purchaseSuccess() {
        StatManager.statEvent("view_successful_membership_page")
    }
}
