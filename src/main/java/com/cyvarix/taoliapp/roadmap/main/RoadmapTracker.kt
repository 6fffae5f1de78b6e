/*
 * Sends roadmap analytics events, some through StatManager.statEvent or trackEventBasic and others
 * only through the logDebug string extension. As a singleton it keeps state across calls:
 * trackPageView starts the stay stopwatch, and trackStayDuration sends the elapsed time, resets
 * the stopwatch and re-arms the once-per-stay slide report. Most methods keep no state, and those
 * taking a gradeId send it under level_id.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import app.stat.logDebug

/**
 * 路线图页面的埋点追踪器
 */
object RoadmapTracker {

    var page_view_roadmap_shown = false
    var sharedVideoShown = false
    // 推荐栏滑动在一次页面停留中只上报一次
    private var isRightOpenTracked = false
    /**
     * Started by trackPageView and stopped and reset by trackStayDuration, so the reported
     * duration spans the time between those two calls.
     */
    private var stayDurationTimer = StopWatch()

    fun trackPageView(gradeId: String) {
        StatManager.statEvent(
            2,
            "view_首页",
            arrayMapOf("level_id" to gradeId)
        )
        stayDurationTimer.start()
    }

    /**
     * Does nothing unless the stopwatch was started; stopAsPair supplies the duration entry next
     * to level_id, and clearing isRightOpenTracked lets the next stay report one slide again.
     */
    fun trackStayDuration(gradeId: String) {
        if (stayDurationTimer.isStarted) {
            StatManager.statEvent(
                2,
                "leave_首页_停留时长",
                arrayMapOf("level_id" to gradeId, stayDurationTimer.stopAsPair())
            )
            stayDurationTimer.reset()
            isRightOpenTracked = false
        }
    }


    /**
     * 课程解锁成功
     */
    fun trackCourseUnlockSuccess(gradeId: String, chapterId: String) {
        "click_首页_课程解锁_解锁成功".logDebug(
            arrayMapOf("level_id" to gradeId, "chapter_id" to chapterId)
        )
    }

    fun trackTopRecommendBarDismiss() {
        "click_首页_顶部推荐栏_我知道了".logDebug()
    }

    fun trackUnlockCourseClick() {
        "click_首页_解锁课程".logDebug(arrayMapOf("page" to "首页"))
    }

    fun trackIntroClick(gradeId: String) {
        "click_首页_介绍".logDebug(arrayMapOf("level_id" to gradeId))
    }

    /**
     * -1 and 0 each pick their own event name; any other value, such as 1 or -2, falls through to
     * the else name, and stationId is sent as unit_id.
     */
    fun trackCourseUnlockClick(unlockType: Int, gradeId: String, stationId: String, chapterId: String) {
        val eventName = when (unlockType) {
            -1 -> "click_首页_课程解锁_桃李币解锁"
            0 -> "click_首页_开始"
            else -> "click_首页_课程解锁_购买会员"
        }
        StatManager.statEvent(
            2,
            eventName,
            arrayMapOf(
                "level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId
            )
        )
    }

    fun trackWaterfallBannerClick() {
        "click_首页_瓜分活动banner_点击".logDebug(arrayMapOf("page" to "首页"))
    }

    fun trackWaterfallBannerClose() {
        "click_首页_瓜分活动banner_关闭".logDebug(arrayMapOf("page" to "首页"))
    }

    fun trackWaterfallBannerExposure() {
        "view_首页_瓜分活动banner_曝光".logDebug(arrayMapOf("page" to "首页"))
    }

    fun trackCertificateClick(gradeId: String) {
        "click_首页_获得证书".logDebug(arrayMapOf("level_id" to gradeId))
    }

    fun trackBadgeClick(gradeId: String) {
        "click_首页_获得勋章".logDebug(arrayMapOf("level_id" to gradeId))
    }

    fun trackRankingClick() {
        "click_首页_排行榜".logDebug()
    }

    fun trackGradeConfirm(gradeId: String) {
        "click_首页课程等级页_提示弹窗_确定".logDebug(
            arrayMapOf("level_id" to gradeId)
        )
    }

    fun trackGradeSkip(gradeId: String) {
        "click_首页课程等级页_跳过".logDebug(arrayMapOf("level_id" to gradeId))
    }

    fun trackSystemMessageClick() {
        "click_首页_系统消息".logDebug()
    }

    fun trackTestClick() {
        StatManager.statEvent(2, "click_首页_测试")
    }

    /**
     * position is zero-based here and sent one-based, so 0 becomes location 1.
     */
    fun trackTopToolbarIconClick(position: Int, id: String) {
        "click_首页_顶部工具栏_点击图标".logDebug(
            arrayMapOf("location" to position + 1, "icon_id" to id)
        )
    }

    /**
     * Logs only on the first call of a stay; later calls just set the flag again until
     * trackStayDuration clears it.
     */
    fun tracRecommendBarSlide() {
        if (!isRightOpenTracked) {
            "click_首页_顶部推荐栏_滑动".logDebug()
        }
        isRightOpenTracked = true
    }

    fun trackDubbingShareOpen(gradeId: String) {
        StatManager.trackEventBasic(
            "view_dubbing_activity_page_share_landing_open_APP",
            arrayMapOf("level_id" to gradeId)
        )
    }

    fun trackSharedVideoLandingRightOpen(gradeId: String, stationId: String, chapterId: String) {
        StatManager.trackEventBasic(
            "click_sharedvideo_landing_page_right_open",
            arrayMapOf("level_id" to gradeId, "unit_id" to stationId, "chapter_id" to chapterId)
        )
    }

    /**
     * Only tab 1 maps to tab_type "2"; every other value, e.g. 0, is sent as "1".
     */
    fun trackTopTabClick(tab: Int) {
        "click_首页_顶部tab".logDebug(arrayMapOf("tab_type" to if (tab == 1) "2" else "1"))
    }

    /**
     * Sends both a debug log event and a separate basic event under a different name.
     */
    fun trackTestPopupView() {
        "view_首页_测试弹窗".logDebug()
        StatManager.trackEventBasic("view_take_test_popover")
    }

    /**
     * The old and newly chosen grade ids travel under separate keys, level_id and choose_level_id.
     */
    fun trackDubbingShareChooseLevel(oldGradeId: String, newGradeId: String) {
        StatManager.trackEventBasic(
            "view_dubbing_activity_page_share_landing",
            arrayMapOf("level_id" to oldGradeId, "choose_level_id" to newGradeId)
        )
    }

    fun trackTestPopupSkip() {
        "click_首页_测试弹窗_跳过测试".logDebug()
    }

    fun trackTestPopupStart() {
        "click_首页_测试弹窗_开始测试".logDebug()
        StatManager.trackEventBasic("click_take_test_popover_start")
    }


    fun trackReturnDialogExposure() {
        "view_首页_回归弹窗_曝光".logDebug()
    }

    fun trackReturnDialogClose() {
        "click_首页_回归弹窗_关闭".logDebug()
    }

    fun trackReturnDialogExchangeClick() {
        "click_首页_回归弹窗_兑换课程".logDebug()
    }
}
