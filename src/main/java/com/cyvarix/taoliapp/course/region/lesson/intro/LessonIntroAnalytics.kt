/*
 * Records analytics for a lesson intro screen: the page view, clicks on chapters, start, report,
 * unlock and membership purchase, a successful unlock, and three purchase popups. The page view
 * and popup events go to StatManager.trackEventToChannels, and the other events go to logDebug.
 * Most events carry the course, unit and lesson ids. The one shared stop watch links
 * trackViewIntro and trackLeave: the leave event is logged only if trackViewIntro ran earlier in
 * the same process.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object LessonIntroAnalytics {

    /**
     * Shared by every caller, because an object has one instance: trackViewIntro starts it and
     * trackLeave reads it.
     */
    private var stayTimer = StopWatch()

    /**
     * Sends the view event with the ids, then starts the stop watch so a later trackLeave can
     * attach the stay time.
     */
    fun trackViewIntro(
        courseId: String, unitId: String, lessonId: String
    ) {
        // The lesson id goes under the key "times_id" here and in every other id map in this
        // object.
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId
        )

        StatManager.trackEventToChannels(
            2,
            "view_精品课详情页",
            params
        )

        stayTimer.start()
    }

    /**
     * Logs through logDebug rather than StatManager and adds the chapter number to the three ids.
     */
    fun trackChapterClick(
        courseId: String, unitId: String, lessonId: String, chapterNum: Int
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId,
            "chapter_number" to chapterNum
        )

        logDebug(
            "click_精品课详情页_点击环节",
            params
        )
    }

    fun trackLeave(
        courseId: String, unitId: String, lessonId: String
    ) {
        // A leave with no earlier trackViewIntro is dropped, so nothing is logged without a start
        // time.
        if (!stayTimer.isStarted) return

        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId,
        ).apply { putAll(stayTimer.stopAsMap()) }

        logDebug(
            "leave_精品课详情页_停留时长",
            params
        )
    }

    /**
     * Takes the same parameters as trackChapterClick but logs a different event name.
     */
    fun trackStartClick(
        courseId: String, unitId: String, lessonId: String, chapterNum: Int
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId,
            "chapter_number" to chapterNum
        )

        logDebug(
            "click_精品课详情页_开始",
            params
        )
    }

    fun trackReportClick(
        courseId: String, unitId: String, lessonId: String,
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId
        )

        logDebug(
            "click_精品课详情页_查看报告",
            params
        )
    }

    /**
     * trackUnlockClick logs the click, and trackUnlockView below logs the view that follows a
     * successful unlock.
     */
    fun trackUnlockClick(
        courseId: String, unitId: String, lessonId: String
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId
        )

        logDebug(
            "click_精品课详情页_桃李币解锁",
            params
        )
    }

    fun trackUnlockView(
        courseId: String, unitId: String, lessonId: String
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId
        )

        logDebug(
            "view_精品课详情页_解锁成功",
            params
        )
    }

    fun trackMembershipPurchaseClick(
        courseId: String, unitId: String, lessonId: String
    ) {
        val params = arrayMapOf<String, Any?>(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId
        )

        logDebug(
            "click_精品课详情页_购买会员",
            params
        )
    }

    /**
     * This method and the three popup methods below send only an event name, with no ids or other
     * params.
     */
    fun trackPurchasePopupView() {
        StatManager.trackEventToChannels(
            2,
            "view_口语课越南_取消购买弹窗"
        )
    }

    fun trackBuyNowClick() {
        StatManager.trackEventToChannels(
            2,
            "click_口语课越南_取消购买弹窗_立即使用"
        )
    }

    fun trackDiscountPopupDismiss() {
        StatManager.trackEventToChannels(
            2,
            "click_口语课越南_取消购买弹窗_放弃优惠"
        )
    }

    fun trackRetainPopupDismiss() {
        StatManager.trackEventToChannels(
            2,
            "click_口语课越南_挽留弹窗_放弃"
        )
    }
}
