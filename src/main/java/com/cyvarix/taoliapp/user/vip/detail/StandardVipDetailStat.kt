/*
 * Reports analytics for the membership page through StatManager, one named event per user action.
 * pageStart starts the shared duration timer and pageEnd reports its result, so pageStart must run
 * before pageEnd on each visit.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object StandardVipDetailStat {

    /**
     * A single timer kept for the object's lifetime and reused across visits; pageStart restarts
     * it.
     */
    private var pageDuration = StatDuration()

    fun pageStart() {
        StatManager.statEvent("view_membership_authority_page")
        pageDuration.start()
    }

    fun pageEnd() {
        StatManager.statEvent("leave_membership_authority_page_stay", pageDuration.endMap())
    }

    fun pageBack() {
        StatManager.statEvent("click_membership_authority_page_return")
    }

    fun feedbackClick() {
        StatManager.statEvent("click_membership_authority_page_service")
    }

    fun renewClick() {
        StatManager.statEvent("click_membership_authority_page_renewal")
    }

    fun payDialogView() {
        StatManager.statEvent("view_membership_authority_page_floating_layer")
    }

    fun payDialogClose() {
        StatManager.statEvent("click_membership_authority_page_floating_layer_close")
    }

    /**
     * The price is sent under the "member_type" key.
     */
    fun renewPayClick(price: Double) {
        StatManager.statEvent(
            "click_membership_authority_page_floating_layer_subscribe",
            mapOf("member_type" to price)
        )
    }

}
