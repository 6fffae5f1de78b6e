/*
 * Sends analytics events for the streak screens, the streak popup, the reminder flow and the
 * streak card on the My page. Events with no parameters go through the string's logAll extension.
 * Events with parameters go through logDebug with a map, either a from label or the current user's
 * displayed ID. Every method is stateless and reads UserCenter.currentUser only at the moment it
 * is called, so events always carry whichever user is signed in then. Nothing has to be called in
 * any order.
 */
package com.cyvarix.taoliapp.user.clockin

import androidx.collection.arrayMapOf
import app.prefs.UserCenter
import app.stat.logAll
import stat.logDebug

/**
 * A singleton object, so callers use ClockInTracker.trackX() directly with no instance or setup.
 */
object ClockInTracker {

    fun trackStreakShareClick() {
        "click_连胜签到页_分享".logAll()
    }

    /**
     * Callers that omit from are logged with the report-page label, whatever screen actually
     * opened the popup.
     */
    fun trackStreakPopupShare(from: String = "刷词报告页") {
        // mapOf here and arrayMapOf elsewhere both hand logDebug a Map with the same key-value
        // pairs.
        logDebug("click_连胜弹窗_分享", mapOf("from" to from))
    }

    fun trackStreakRemindGo() {
        "click_连胜签到页_提醒弹窗_去连胜".logAll()
    }

    fun trackHomeStreakEntry() {
        "click_首页_连胜入口".logAll()
    }

    /**
     * 连胜主页 获取桃李币 任务点击
     */
    fun trackIxrotorCoinTaskClick(questId: String) {
        // A signed-out user is still logged, with an empty ixrotor_user_id rather than a skipped
        // event.
        val user = UserCenter.currentUser
        val displayUserId = user?.displayUserId ?: "" // 展示的桃李ID
        logDebug(
            "click_连胜主页_获取桃李币_任务",
            arrayMapOf(
                "ixrotor_user_id" to displayUserId,
                "quest_id" to questId
            )
        )
    }

    /**
     * 【我的】首页 连胜卡片点击
     * 埋点名称：click_我的首页_连胜卡片
     */
    fun trackMyStreakCardClick() {
        "click_我的首页_连胜卡片".logAll()
    }

    /**
     * 【我的】首页 连胜卡片分享点击
     * 埋点名称：click_我的首页_连胜卡片_分享
     */
    fun trackMyStreakCardShareClick() {
        "click_我的首页_连胜卡片_分享".logAll()
    }

    /**
     * 学习提醒 设置时间 点击
     * 埋点名称：click_连胜主页_学习提醒_设置时间
     */
    fun trackStudyRemindTimeClick() {
        // Same empty-ID fallback as the coin-task event, so reminder taps by signed-out users are
        // still recorded.
        val user = UserCenter.currentUser
        val displayUserId = user?.displayUserId ?: "" // 展示的桃李ID
        logDebug(
            "click_连胜主页_学习提醒_设置时间",
            arrayMapOf("ixrotor_user_id" to displayUserId)
        )
    }

    /**
     * 学习提醒开关 点击
     * 埋点名称：click_连胜主页_学习提醒开关
     */
    fun trackStudyRemindSwitchClick() {
        val user = UserCenter.currentUser
        val displayUserId = user?.displayUserId ?: "" // 展示的桃李ID
        logDebug(
            "click_连胜主页_学习提醒开关",
            arrayMapOf("ixrotor_user_id" to displayUserId)
        )
    }

    /**
     * 报告页后 继续 点击
     * 埋点名称：click_连胜_报告页后_继续
     */
    fun trackReportContinueClick() {
        // Event names repeat inline in each method and its doc comment, so renaming one means
        // changing both.
        val user = UserCenter.currentUser
        val displayUserId = user?.displayUserId ?: "" // 展示的桃李ID
        logDebug(
            "click_连胜_报告页后_继续",
            arrayMapOf("ixrotor_user_id" to displayUserId)
        )
    }

    /**
     * 报告页后 学习提醒 入口点击
     * 埋点名称：click_连胜_报告页后_学习提醒
     */
    fun trackReportStudyRemindClick() {
        val user = UserCenter.currentUser
        val displayUserId = user?.displayUserId ?: "" // 展示的桃李ID
        logDebug(
            "click_连胜_报告页后_学习提醒",
            arrayMapOf("ixrotor_user_id" to displayUserId)
        )
    }

    /**
     * 连胜签到页 曝光
     */
    fun trackStreakSignInPageView() {
        "view_连胜签到页".logAll()
    }

    /**
     * 连胜弹窗 曝光
     */
    fun trackStreakPopupView(from: String = "刷词报告页") {
        // Uses the same from default as trackStreakPopupShare, so view and share events from one
        // popup carry matching labels when callers omit it.
        logDebug(
            "view_连胜弹窗",
            arrayMapOf("from" to from)
        )
    }

    /**
     * 连胜签到页提醒弹窗 曝光
     */
    fun trackStreakRemindPopupView() {
        "view_连胜签到页_提醒弹窗".logAll()
    }
}
