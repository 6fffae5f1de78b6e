/*
 * Logs analytics for the membership opening page: the view, leaving with stay duration, and the
 * back tap.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

internal object VipIntroStat {
    /**
     * One timer shared by all visits; pageStart starts it and pageEnd reports its endMap, so
     * pageStart should run first.
     */
    private var pageDuration = StatDuration()
    fun pageStart() {
        StatManager.statEvent("view_membership_opening_page")
        pageDuration.start()
    }

    fun pageEnd() {
        StatManager.statEvent("leave_membership_opening_page_stay", pageDuration.endMap())
    }

    fun pageBack() {
        StatManager.statEvent("click_membership_opening_page_return")
    }
}
