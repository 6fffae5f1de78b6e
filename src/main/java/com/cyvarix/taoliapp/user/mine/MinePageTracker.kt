/*
 * Forwards mine-page analytics events to two sinks: StatManager, keyed by English event names, and
 * logEvent, keyed by escaped names, with the member banner click reporting to both. Only
 * trackPageView and trackLeaveStay share state, the stayTimer, so a page view must be tracked
 * before a leave for the stay duration to be reported.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logEvent

object MinePageTracker {

    /**
     * Lives in the singleton, so every mine page shares one timer; trackPageView starts it and
     * only trackLeaveStay reads it.
     */
    private var stayTimer = StopWatch()

    fun trackPictureClick() {
        StatManager.trackEventBasic("click_my_page_picture")
    }

    //  积分
    fun trackIntegralClick() {
        StatManager.trackEventBasic("click_my_page_integral")
    }


    fun doNothing() {}


    //  底部列表 在线客服
    fun trackOnlineServiceClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u5e95\u90e8\u5217\u8868_\u5728\u7ebf\u5ba2\u670d")
    }

    fun trackTabClick(name: String) {
        // The tab name is sent as the single tab_name parameter.
        StatManager.trackEventBasic("click_my_page_tab", arrayMapOf(
            "tab_name" to name
        ))
    }

    //  用户等级(可点击)
    fun trackUserLevelClick() {
        StatManager.trackEventBasic("click_my_page_userlevel")
    }

    //  语言设置
    fun trackLanguageSettingClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u8bed\u8a00\u8bbe\u7f6e")
    }


    //会员banner
    fun trackMemberBannerClick() {
        // Reports through both sinks, whereas the matching banner view event goes only to
        // StatManager.
        StatManager.trackEventBasic("click_my_page_memberbanner_notopened_click")
        logEvent("click_\u6211\u7684\u9996\u9875_\u4f1a\u5458\u5165\u53e3")
    }

    //会员banner展示
    fun trackMemberBannerView() {
        StatManager.trackEventBasic("view_my_page_memberbanner_notopened_view")
    }

    //    消息中心
    fun trackMessageCenterClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u5e95\u90e8\u5217\u8868_\u6d88\u606f\u4e2d\u5fc3")
    }


    /**
    发起离开界面埋点（需要在埋点方法内处理 #stayTimer）
     */
    fun trackLeaveStay() {
        // If the timer is not started, for example because no page view was tracked, nothing is
        // sent.
        if (stayTimer.isStarted) {
            StatManager.trackEventBasic("leave_my_page_stay", stayTimer.stopAsMap())
        }
    }

    fun trackPageView() {
        StatManager.trackEventBasic("view_my_page")
        logEvent("view_\u6211\u7684\u9996\u9875")
        // Started after both view events are sent, so the measured stay begins at this call.
        stayTimer.start()
    }


    //  兑换码
    fun trackExchangeCodeClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u5151\u6362\u7801")
    }

    //  二维码扫描
    fun trackQrScanClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u4e8c\u7ef4\u7801\u626b\u63cf")
    }

    //  设置
    fun trackSettingsClick() {
        logEvent("click_\u6211\u7684\u9996\u9875_\u8bbe\u7f6e")
    }


    //  中部工具栏
    fun trackToolbarClick(barId: Int) {
        // barId is sent as its decimal string under bar_id.
        StatManager.trackEventToChannels(
            2, "click_\u6211\u7684\u9996\u9875_\u4e2d\u90e8\u5de5\u5177\u680f",
            arrayMapOf("bar_id" to barId.toString())
        )
    }

    /*
    点击会员续费按钮
     */
    fun trackMemberRenewalClick() {
        StatManager.trackEventBasic("click_my_page_memberbanner_renewal")
    }

    /*
    点击查看按钮
     */
    fun trackMemberViewClick() {
        StatManager.trackEventBasic("click_my_page_memberbanner_click_to_view")
    }
}
