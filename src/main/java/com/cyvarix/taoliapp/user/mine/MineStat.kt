/*
 * Sends fixed-name analytics events through StatManager.statEvent, with one method per tracked
 * action. Most methods send no parameters. pageStart and pageEnd share one StatDuration: pageStart
 * reports the view and starts timing, and pageEnd reports the stay, with endMap's values, only if
 * timing was started. Because this is an object, that timer is shared across the whole process, so
 * each pageEnd should follow a matching pageStart.
 */
package com.cyvarix.taoliapp.user.mine

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object MineStat {

    /**
     * A single instance is reused for every visit rather than created per page.
     */
    private var pageDuration: StatDuration = StatDuration()

    // 页面曝光
    fun pageStart() {
        StatManager.statEvent("view_my_page")
        pageDuration.start()
    }

    // 页面停留时长
    fun pageEnd() {
        // This check keeps a pageEnd that has no prior pageStart from sending a stay event with no
        // measured duration.
        if (pageDuration.isStart) {
            StatManager.statEvent("leave_my_page_stay", pageDuration.endMap())
        }
    }

    // 反馈
    fun feedbackClick() {
        StatManager.statEvent("click_my_page_service")
    }

    // 学习数据
    fun studyDataClick() {
        StatManager.statEvent("click_my_page_historical_data")
    }

    // 设置学习计划
    fun setupPlanClick() {
        StatManager.statEvent("click_my_page_setup_study_plan")
    }

    // 购买更多课程
    fun purchaseMoreCoursesClick() {
        StatManager.statEvent("click_my_page_buy_course")
    }

    // 我喜欢的
    fun likedVideosClick() {
        StatManager.statEvent("click_my_page_like")
    }

    // 生词本
    fun collectedWordsClick() {
        StatManager.statEvent("click_my_page_wordbook")
    }

    // 历史记录
    fun visitedVideosClick() {
        StatManager.statEvent("click_my_page_historicalrecords")
    }

    // 功能菜单点击
    fun funcMenuClick(name: String) {
        // The name becomes the tab_name parameter; for example, funcMenuClick("settings") sends
        // click_my_page_tab with the map {tab_name=settings}.
        StatManager.statEvent("click_my_page_tab", mapOf("tab_name" to name))
    }

    // 头像点击
    fun avatarClick() {
        StatManager.statEvent("click_my_page_picture")
    }

    // 消息通知点击
    fun notificationClick() {
        StatManager.statEvent("click_my_page_message")
    }

    // 我的课程点击
    fun myCoursesClick() {
        StatManager.statEvent("click_my_page_mycourse")
    }

    // 我的配音点击
    fun myDubbersClick() {
        StatManager.statEvent("click_my_page_my_dubbing")
    }

    // 生词点击
    fun wordsClick() {
        // Sends the same event name as collectedWordsClick, so calls to either method show up in
        // reports as one event.
        StatManager.statEvent("click_my_page_wordbook")
    }

    // 非会员会员专区显示
    fun notVipVisitVisible() {
        StatManager.statEvent("view_my_page_memberbanner_notopened_view")
    }

    // 非会员会员专区点击
    fun notVipVisitClick() {
        StatManager.statEvent("click_my_page_memberbanner_notopened_click")
    }

    // 等级点击
    fun gradeClick() {
        StatManager.statEvent("click_my_page_userlevel")
    }

    // 积分点击
    fun coinClick() {
        StatManager.statEvent("click_my_page_integral")
    }

    // 过期会员立即续费
    fun vipExpireClick() {
        StatManager.statEvent("click_my_page_memberbanner_renewal")
    }

    // 会员专区点击
    fun vipVisitClick() {
        StatManager.statEvent("click_my_page_memberbanner_click_to_view")
    }

    // 评级点击
    fun evaluateClick() {
        StatManager.statEvent("click_sharedvideo_landing_page_middle_watch_video")
    }

    // 桃李评级点击
    fun ixrotorGradeClick() {
        StatManager.statEvent("click_sharedvideo_landing_page_bottom_open_in_app")
    }

    // 评级再来一次点击
    fun evaluateAgainClick() {
        StatManager.statEvent("click_sharedvideo_landing_page_hotideo_click")
    }
}
