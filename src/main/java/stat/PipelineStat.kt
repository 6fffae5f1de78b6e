/*
 * Builds analytics events for course study, exercises, video playback, login, orders, the member
 * page and banners, each as a map passed to logInfo under an event name. Most methods only format
 * their arguments, but the object keeps state: referrerPage, which callers set before order or
 * member-page events, and two maps of start timestamps keyed by course id or video id.
 * trackVideoStartPlay must run before trackVideoEndPlay for the same id, or the reported play time
 * is zero.
 */
package stat

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.TimeUtils

object PipelineStat {

    /**
     * Read by trackOrderSubmit and trackMemberPageView but cleared only by trackOrderSubmit, so a
     * value set before a member-page view carries over to the next order.
     */
    var referrerPage = ""

    /**
     * 开始练习
     */
    private val exerciseStartTimes = ArrayMap<String, Map<String, Any?>>()

    /**
     * 开始播放视频
     */
    private val videoStartTimes = ArrayMap<String, Map<String, Any?>>()

    /**
     * Stores a start time only for a non-blank courseId, overwriting any earlier one, then logs;
     * course_unit_lesson_name is concatenated, so "Math", unit 2, lesson 3 gives "Math_单元2_课次3".
     */
    fun trackStartExercise(courseCat: String,
                           courseName: String,
                           courseId: String,
                           unit: Int = 1, lesson: Int = 1,
                           isFree: Boolean,
                           questionIds: List<String>,
                           questionTypes: List<String>) {
        if (!courseId.isBlank()) {
            exerciseStartTimes[courseId] = arrayMapOf(
                    "start_timestamp" to TimeUtils.getNowMills()
            )
        }
        // Ids and types are joined with underscores, and any unrecognised type falls to "选择题", so
        // ["judge", "fill"] becomes "判断题_选择题"; course_type here is "免费课" when isFree is true.
        logInfo("startExercise", arrayMapOf(
                "course_item" to courseCat,
                "course_name" to courseName,
                "course_id" to courseId,
                "course_unit_lesson_name" to courseName + "_单元" + unit + "_课次" + lesson,
                "course_type" to if (isFree) "免费课" else "付费课",
                "exercise_id" to questionIds.joinToString("_"),
                "exercise_type" to questionTypes.joinToString("_", transform = {
                    when (it) {
                        "judge" -> "判断题"
                        "match" -> "匹配题"
                        "sort" -> "排序题"
                        else -> "选择题"
                    }
                })
        ))
    }

    /**
     * Sends the same fields as trackStartExercise plus four score fields as empty strings; it
     * neither reads nor clears the stored exercise start time.
     */
    fun trackExerciseEnd(courseCat: String,
                         courseName: String,
                         courseId: String,
                         unit: Int = 1, lesson: Int = 1,
                         isFree: Boolean,
                         questionIds: List<String>,
                         questionTypes: List<String>) {
        logInfo("exerciseEnd", arrayMapOf(
                "course_item" to courseCat,
                "course_name" to courseName,
                "course_id" to courseId,
                "course_unit_lesson_name" to courseName + "_单元" + unit + "_课次" + lesson,
                "course_type" to if (isFree) "免费课" else "付费课",
                "exercise_id" to questionIds.joinToString("_"),
                "exercise_type" to questionTypes.joinToString("_", transform = {
                    when (it) {
                        "judge" -> "判断题"
                        "match" -> "匹配题"
                        "sort" -> "排序题"
                        else -> "选择题"
                    }
                }),
                "exercise_point" to "",
                "question_number" to "",
                "finish_question_number" to "",
                "correct_question_number" to ""
        ))
    }

    /**
     * Unlike the exercise events, course_type follows isPaid, so the default false gives "免费课".
     */
    fun trackStartCourseStudy(courseName: String, courseCat: String, courseId: String = "", isPaid: Boolean = false, unit: Int = 1, lesson: Int = 1) {
        logInfo("startCourseStudy", arrayMapOf(
                "course_name" to courseName,
                "course_item" to courseCat,
                "course_type" to if (isPaid) "付费课" else "免费课",
                "course_id" to courseId,
                "course_unit_lesson_name" to "${courseName}_单元${unit}_课次${lesson}"
        ))
    }

    /**
     * Passes course_rate, study_duration and exercise_time through unchanged, with no unit
     * conversion.
     */
    fun trackEndStudy(courseName: String,
                      courseCat: String,
                      courseId: String = "",
                      isPaid: Boolean = false,
                      courseRate: Double,
                      studyDuration: Long,
                      exerciseTime: Long,
                      feedback: String = "",
                      starRating: Int = 0) {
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
                "exercise_time" to exerciseTime
        ))
    }

    fun trackMyCoursePageView(courseName: String, courseCat: String, courseId: String = "", isPaid: Boolean = false) {
        logInfo("myCoursePageView", arrayMapOf(
                "course_name" to courseName,
                "course_item" to courseCat,
                "course_type" to if (isPaid) "付费课" else "免费课",
                "course_id" to courseId
        ))
    }

    /**
     * The login-page events take no arguments; every value is a fixed literal.
     */
    fun trackRegisterPageView() {
        logInfo("registerPageView", arrayMapOf(
                "current_scene" to "登录",
                "into_scene" to "安卓登录"
        ))
    }

    fun trackClickRegisterButton() {
        logInfo("clickRegisterButton", arrayMapOf(
                "current_scene" to "登录",
                "button_name" to "登录"
        ))
    }

    /**
     * Stores the start time for a non-blank videoId before logging; video_time uses Long division,
     * so 90500 ms becomes 90.
     */
    fun trackVideoStartPlay(videoId: String, videoTitle: String, videoLanguage: String, videoUse: String, isSuccess: Boolean = true, videoTime: Long) {
        if (!videoId.isBlank()) {
            videoStartTimes[videoId] = arrayMapOf(
                    "start_timestamp" to TimeUtils.getNowMills()
            )
        }
        logInfo("videoStartPlay", arrayMapOf(
                "video_id" to videoId,
                "video_title" to videoTitle,
                "video_language" to videoLanguage,
                "video_use" to videoUse,
                "video_result" to if (isSuccess) "播放成功" else "播放失败",
                "video_time" to videoTime / 1000
        ))
    }

    /**
     * play_time truncates to whole seconds, so 12345 ms elapsed reports 12; a blank videoId is
     * never stored, so it always reports 0.
     */
    fun trackVideoEndPlay(videoId: String, isPlayEnd: Boolean) {
        // If no start is stored, or the value is not a Long, start is taken as the end time, so
        // timeLength is 0.
        val endTimestamp = TimeUtils.getNowMills()
        val startTimestamp = videoStartTimes[videoId]?.get("start_timestamp") as? Long ?: endTimestamp
        // 时长
        val timeLength = endTimestamp - startTimestamp
        logInfo("videoEndPlay", arrayMapOf(
                "video_id" to videoId,
                "play_time" to timeLength / 1000,
                "playend" to isPlayEnd
        ))
        // The entry is removed after logging, so a second end call for the same id reports 0.
        videoStartTimes.remove(videoId)
    }

    /**
     * payment_amount repeats price2, while price1 appears only as current_price1.
     */
    fun trackOrderSubmit(isSubscription: Boolean, productTag: String, productName: String, price1: Double, price2: Double) {
        logInfo("orderSubmit", arrayMapOf(
                "referre_page" to referrerPage,
                "commodity" to if (isSubscription) "订阅商品" else "消费商品",
                "commodity_id" to productTag,
                "commodity_name" to productName,
                "current_price1" to price1,
                "current_price2" to price2,
                "payment_amount" to price2
        ))
        // Clearing after logging ties referrerPage to one order; a later order without a new value
        // reports an empty string.
        referrerPage = ""
    }

    /**
     * current_page is one of two fixed labels picked by isMember; referrerPage is read but left in
     * place.
     */
    fun trackMemberPageView(isMember: Boolean) {
        logInfo("view_Member_page", arrayMapOf(
                "referre_page" to referrerPage,
                "current_page" to (if (isMember) "会员订阅页APP" else "口语课（越南）")
        ))
    }


    /**
     * Exposure and click events carry the same four fields and differ only in event name.
     */
    fun trackBannerExposure(pagerName: String, bannerId: String, bannerName: String, bannerNum: Int = 0) {
        logInfo("bannerExp", arrayMapOf(
               "banner_id" to bannerId,
               "banner_name" to bannerName,
               "banner_num" to bannerNum,
                "current_page" to pagerName
        ))
    }

    fun trackBannerClick(pagerName: String, bannerId: String, bannerName: String, bannerNum: Int = 0) {
        logInfo("bannerClick", arrayMapOf(
                "banner_id" to bannerId,
                "banner_name" to bannerName,
                "banner_num" to bannerNum,
                "current_page" to pagerName
        ))
    }
}
