/*
 * Reports a tap on the pay page's subscribe button to the stats manager.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.fx.stat.StatManager

object OralVipIntroStat {

    fun subscribeClick() {
        StatManager.statEvent("click_AI_pay_page_subscribe")
    }
}
