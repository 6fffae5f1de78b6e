/*
 * Turns app actions into analytics events, each sent as an event name plus an ArrayMap of fields
 * to logInfo or, for the two dialog events, logDebug. Most methods are independent one-shot events
 * built only from their arguments. The video pair shares videoPlayMap: the start call stores a
 * start time per video id, and the end call reads it, derives the duration and removes it. The VIP
 * events read the shared vipPage_referPage, so it must be assigned before them; nothing here
 * assigns it except the reset to empty after an order is submitted.
 */
package com.teldara.home.stat

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.TimeUtils
import stat.logDebug
import stat.logInfo

// 埋点工具类
object PipelineStat2 {
    /**
     * Copied into both VIP events; until vipPage_submitOrder resets it, the same value goes out
     * with every vipPage_viewIntro call.
     */
    var vipPage_referPage: String = ""

    /**
     * course_type is derived from isPaid; when courseId is left at its default, the course_id
     * field is sent as an empty string.
     */
    fun coursePage_view(
        courseName: String,
        courseCat: String,
        courseId: String = "",
        isPaid: Boolean = false,
    ) {
        logInfo("myCoursePageView", arrayMapOf(
            "course_name" to courseName,
            "course_item" to courseCat,
            "course_type" to if (isPaid) "付费课" else "免费课",
            "course_id" to courseId,
        ))
    }
    /**
     * The lesson label is built from its parts; for example, courseName "A" with unit 2 and lesson
     * 3 gives "A_单元2_课次3", and with the defaults it gives "A_单元1_课次1".
     */
    fun coursePage_startStudy(
        courseName: String,
        courseCat: String,
        courseId: String = "",
        isPaid: Boolean = false,
        unitNum: Int = 1,
        lessonNum: Int = 1,
    ) {
        logInfo("startCourseStudy", arrayMapOf(
            "course_name" to courseName,
            "course_item" to courseCat,
            "course_type" to if (isPaid) "付费课" else "免费课",
            "course_id" to courseId,
            "course_unit_lesson_name" to "${courseName}_单元${unitNum}_课次${lessonNum}",
        ))
    }
    /**
     * correct_rate and is_end are always sent as empty strings; studyDuration and exerciseTime go
     * out unchanged, with no division to seconds.
     */
    fun coursePage_endStudy(
        courseName: String,
        courseCat: String,
        courseId: String = "",
        isPaid: Boolean = false,
        courseRate: Double,
        studyDuration: Long,
        exerciseTime: Long,
        feedback: String = "",
        starRating: Int = 0,
    ) {
        logInfo("endStudy", arrayMapOf(
            "course_name" to courseName,
            "course_item" to courseCat,
            "course_type" to if (isPaid) "付费课" else "免费课",
            "course_id" to courseId,
            "correct_rate" to "",
            "is_end" to "",
            "course_rate" to courseRate,
            "study_duration" to studyDuration,
            "study_feedback" to feedback,
            "star_rating" to starRating,
            "exercise_time" to exerciseTime,
        ))
    }

    /**
     * banner_view and banner_click send the same four fields and differ only in the event name;
     * pagerName is reported as current_page.
     */
    fun banner_view(pagerName: String, bannerId: String, bannerName: String, bannerNum: Int = 0) {
        logInfo("bannerExp", arrayMapOf(
            "banner_id" to bannerId,
            "banner_name" to bannerName,
            "banner_num" to bannerNum,
            "current_page" to pagerName,
        ))
    }
    fun banner_click(pagerName: String, bannerId: String, bannerName: String, bannerNum: Int = 0) {
        logInfo("bannerClick", arrayMapOf(
            "banner_id" to bannerId,
            "banner_name" to bannerName,
            "banner_num" to bannerNum,
            "current_page" to pagerName,
        ))
    }
    /**
     * Keyed by video id; each value is a map holding a single "start_timestamp" entry in epoch
     * milliseconds.
     */
    private val videoPlayMap: MutableMap<String, Map<String, Any>> = ArrayMap()
    fun videoPlay_start(videoId: String, videoTitle: String, videoLanguage: String, videoUse: String, isSuccess: Boolean = true, videoTime: Long) {
        // A blank id stores nothing, and a second start for the same id overwrites the earlier
        // timestamp, so the duration counts from the latest start.
        if (videoId.isNotBlank()) {
            videoPlayMap.put(videoId, arrayMapOf("start_timestamp" to TimeUtils.getNowMills()))
        }
        // Integer division drops the remainder, so a videoTime of 2500 ms is logged as 2.
        logInfo("videoStartPlay", arrayMapOf(
            "video_id" to videoId,
            "video_title" to videoTitle,
            "video_language" to videoLanguage, // 视频语种
            "video_use" to videoUse, //使用场景
            "video_result" to if (isSuccess) "播放成功" else "播放失败",
            "video_time" to videoTime / 1000, // 视频播放时长，单位：秒
        ))
    }
    fun videoPlay_end(videoId: String, playEnd: Boolean) {
        // With no start recorded for this id (blank id, or start never called), the start falls
        // back to the current time, so play_time is reported as 0.
        val startTimestamp = videoPlayMap[videoId]?.get("start_timestamp") as? Long ?: TimeUtils.getNowMills()
        // The duration is in milliseconds and is divided by 1000 below with truncation, so 1999 ms
        // is reported as 1.
        val playDuration = TimeUtils.getNowMills() - startTimestamp
        logInfo("videoEndPlay", arrayMapOf(
            "video_id" to videoId,
            "play_time" to playDuration / 1000, // 播放时长，单位秒
            "playend" to playEnd,
        ))
        // The entry is removed after logging, so a second end call for the same id also sees no
        // start and reports 0.
        videoPlayMap.remove(videoId)
    }

    /**
     * Keyed by course id and filled only by practice_start, each value holding a "start_timestamp"
     * in milliseconds.
     */
    private val practiceMap: MutableMap<String, Map<String, Any>> = ArrayMap()
    fun practice_start(
        courseCat: String,
        courseName: String,
        courseId: String,
        unitNum: Int = 1,
        lessonNum: Int = 1,
        isFree: Boolean,
        questionIds: List<String>, // 练习题id
        questionTypes: List<String>,
    ) {
        // A blank course id stores no start time, and a repeated start overwrites the earlier one.
        if (courseId.isNotBlank()) {
            practiceMap.put(courseId, arrayMapOf("start_timestamp" to TimeUtils.getNowMills()))
        }
        // Here course_type is chosen from isFree, the reverse of the isPaid flag used by the
        // course page methods. Question types map to labels, and anything other than match, judge
        // or sort becomes 选择题, so ["judge", "x"] gives "判断题_选择题"; an empty list gives an empty
        // string.
        logInfo("startExercise", arrayMapOf(
            "course_item" to courseCat,
            "course_name" to courseName,
            "course_id" to courseId,
            "course_unit_lesson_name" to "${courseName}_单元${unitNum}_课次${lessonNum}",
            "course_type" to if (isFree) "免费课" else "付费课",
            "exercise_id" to questionIds.joinToString("_"),
            "exercise_type" to questionTypes.joinToString("_") { qType ->
                when(qType) {
                    "match" -> "匹配题"
                    "judge" -> "判断题"
                    "sort" -> "排序题"
                    else -> "选择题"
                }
            },
        ))
    }
    fun practice_end(
        courseCat: String,
        courseName: String,
        courseId: String,
        unitNum: Int = 1,
        lessonNum: Int = 1,
        isFree: Boolean,
        questionIds: List<String>, // 练习题id
        questionTypes: List<String>,
    ) {
        // Sends the same fields as practice_start plus four counts that are always empty strings;
        // practiceMap is not read here.
        logInfo("exerciseEnd", arrayMapOf(
            "course_item" to courseCat,
            "course_name" to courseName,
            "course_id" to courseId,
            "course_unit_lesson_name" to "${courseName}_单元${unitNum}_课次${lessonNum}",
            "course_type" to if (isFree) "免费课" else "付费课",
            "exercise_id" to questionIds.joinToString("_"),
            "exercise_type" to questionTypes.joinToString("_") { qType ->
                when(qType) {
                    "match" -> "匹配题"
                    "judge" -> "判断题"
                    "sort" -> "排序题"
                    else -> "选择题"
                }
            },
            "exercise_point" to "",
            "question_number" to "",
            "finish_question_number" to "",
            "correct_question_number" to "",
        ))
    }

    /**
     * Takes no arguments; both fields are fixed.
     */
    fun loginPage_view() {
        logInfo("registerPageView", arrayMapOf(
            "current_scene" to "登录",
            "into_scene" to "安卓登录",
        ))
    }
    fun loginPage_click_login() {
        logInfo("clickRegisterButton", arrayMapOf(
            "current_scene" to "登录",
            "button_name" to "登录",
        ))
    }

    /**
     * current_page is picked from two fixed labels by isMember.
     */
    fun vipPage_viewIntro(isMember: Boolean) {
        logInfo("view_Member_page", arrayMapOf(
            "referre_page" to vipPage_referPage,
            "current_page" to if (isMember) "会员订阅页APP" else "口语课（越南）",
        ))
    }
    /**
     * payment_amount repeats price2, so price1 is reported only as current_price1.
     */
    fun vipPage_submitOrder(isSubscription: Boolean, productTag: String, productName: String, price1: Double, price2: Double) {
        logInfo("orderSubmit", arrayMapOf(
            "referre_page" to vipPage_referPage,
            "commodity" to if (isSubscription) "订阅商品" else "消费商品",
            "commodity_id" to productTag,
            "commodity_name" to productName,
            "current_price1" to price1,
            "current_price2" to price2,
            "payment_amount" to price2,
        ))
        // Reset after logging, so later VIP events send an empty referrer until it is set again.
        vipPage_referPage = ""
    }


    /**
     * These two dialog events go through logDebug, not logInfo, with the ad id as their only
     * field.
     */
    fun viewBannerDialog(adId: String) {
        logDebug("view_首页通用弹窗", arrayMapOf("ad_id" to adId))
    }
    fun clickDialogBanner(adId: String) {
        logDebug("click_首页通用弹窗_点击", arrayMapOf("ad_id" to adId))
    }
}
