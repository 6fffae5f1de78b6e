/*
 * Sends stroke-lesson analytics events through logInfo and logDebug, attaching lesson, video and
 * user fields. homeTimer measures time on the home page between trackHomeView and trackHomeLeave,
 * while stepTimers keeps one StopWatch per step number. trackStepChange turns a pair of from and
 * to steps into a call to sendStepEvents. That call closes the leaving step's timer and reports
 * its duration, then logs the click and view events and starts a timer for the entered step. A
 * step's dwell time is reported only if an earlier call started its timer.
 */
package stroke

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import app.prefs.UserCenter
import app.stat.StopWatch
import stat.logDebug
import app.stat.logInfo

/**
 * 笔画课产品埋点
 *
 */
object StrokeCourseStat {

    /**
     * 记录首页计时器
     */
    private var homeTimer = StopWatch()

    /**
     * 每一步从进入到离开的时长计时器
     */
    private var stepTimers = ArrayMap<Int, StopWatch>()


    /**
     * 首页相关指标
     */
    fun trackHomeLeave() {
        // Nothing is logged unless trackHomeView has started the timer.
        if (homeTimer.isStarted) logDebug(
            "leave_书写课首页_停留时长",
            homeTimer.stopAsMap() //记录停留时长
        )
    }

    fun trackHomeView() {
        "view_书写课首页".logInfo()
        homeTimer.start()
    }

    fun trackHomeGuideClick() {
        "click_书写课首页_指引".logInfo()
    }

    fun trackReportView(lessonId: String) {
        logDebug("view_书写课报告页", arrayMapOf("lesson_id" to lessonId))
    }

    /**
     * 报告完成 上报 ixrotor_user_id
     */
    fun trackReportComplete() {
        val user = UserCenter.currentUser()
        // With no current user the id is sent as an empty string.
        logDebug(
            "click_书写报告页_完成",
            arrayMapOf("ixrotor_user_id" to (user?.displayUserId ?: ""))
        )
    }

    /**
     * 课程离开
     */
    fun trackLessonExit(lessonId: String) {}

    /**
     * 离开上一步时上报停留时长，再上报点击事件，进入下一步时上报浏览事件并开始计时
     */
    fun sendStepEvents(
        lessonId: String,
        videoId: String? = null,
        fromStep: Int? = null,
        leaveEvent: String? = null,
        clickEvent: String? = null,
        toStep: Int? = null,
        viewEvent: String? = null,
    ) {
        fromStep?.let { f ->
            val leaveRecord = stepTimers[f]?.takeIf { it.isStarted }
            if (leaveRecord != null && leaveEvent != null && leaveEvent.isNotBlank()) {
                // The duration entry comes from the timer's stopAsPair result, added next to
                // lesson_id.
                val leaveParams = arrayMapOf<String, Any>("lesson_id" to lessonId, leaveRecord.stopAsPair())
                if (videoId != null && videoId.isNotBlank()) leaveParams["video_id"] = videoId
                logDebug(leaveEvent, leaveParams)
            }

            // The timer is dropped even when nothing was logged, so leaving the same step again
            // reports no second duration.
            stepTimers.remove(f)
        }

        // The click and view events share this one map of lesson_id and optional video_id. A blank
        // videoId is left out.
        val params = arrayMapOf("lesson_id" to lessonId)
        if (videoId != null && videoId.isNotBlank()) params["video_id"] = videoId
        if (clickEvent != null && clickEvent.isNotBlank())
            logDebug(clickEvent, params)

        toStep?.let { t ->
            if (viewEvent != null && viewEvent.isNotBlank())
                logDebug(viewEvent, params)

            // A fresh timer replaces any earlier one for the same step, even when no view event
            // was logged.
            stepTimers[t] = StopWatch().apply { start() }
        }
    }

    /**
     * 按步骤切换统一上报事件，并维护每一步的停留计时
     */
    @Suppress("SpellCheckingInspection")
    fun trackStepChange(
        lessonId: String,
        videoId: String = "",
        fromStep: Int?,
        toStep: Int?,
        completed: Boolean = false,
    ) {
        // Only the five listed step pairs do anything. Any other pair, including null steps, logs
        // nothing and leaves the timers as they are.
        when {
            fromStep == 0 && toStep == 0 -> {
                if (!completed) {
                    // Reopening the preview page discards every running step timer before the step
                    // 0 timer starts.
                    stepTimers.clear()
                    sendStepEvents(
                        lessonId = lessonId,
                        toStep = 0,
                        viewEvent = "view_书写课预习页"  //预习页面
                    )
                }
            }

            // No fromStep is passed here, so step 0's timer stays in the map and no leave event is
            // sent for it.
            fromStep == 0 && toStep == 1 -> if (!completed)
                sendStepEvents(
                    lessonId = lessonId,
                    videoId,
                    clickEvent = "click_书写课预习页_开始学习",
                    toStep = 1, viewEvent = "view_书写课学习视频页"
                )

            // trackStepChange(id, v, 1, 2, true) logs the video leave event with its duration,
            // then the close click. It skips the view because the event name is blank, and still
            // starts the step 2 timer.
            fromStep == 1 && toStep == 2 -> sendStepEvents(
                lessonId = lessonId,
                videoId,
                fromStep = fromStep,
                leaveEvent = "leave_书写课学习视频页_停留时长",
                clickEvent = if (completed) "click_书写课学习视频页_关闭" else null,
                toStep = toStep,
                viewEvent = if (completed) "" else "view_书写课学习页"
            )

            fromStep == 2 && toStep == 3 -> sendStepEvents(
                lessonId = lessonId,
                fromStep = fromStep,
                leaveEvent = "leave_书写课学习页_停留时长",
                toStep = toStep,
                viewEvent = if (completed) "" else "view_书写课练习页"
            )

            // No toStep is passed, so reaching step 4 starts no timer. The finish click is logged
            // only when completed is false.
            fromStep == 3 && toStep == 4 -> sendStepEvents(
                lessonId = lessonId,
                fromStep = fromStep,
                leaveEvent = "leave_书写课练习页_停留时长",
                clickEvent = if (completed) null else "click_书写课练习页_完成"
            )
        }

    }

    fun trackVideoProgress(lessonId: String, videoId: String, progress: Int) {}

    /**
     * 视频进入
     */
    fun trackVideoEnter(lessonId: String, videoId: String) {}

    /**
     * 视频离开
     */
    fun trackVideoExit(lessonId: String, videoId: String) {}

    /**
     * 视频完成
     */
    fun trackVideoComplete(lessonId: String, videoId: String) {
        logDebug(
            "view_书写课学习视频页_播放完毕",
            arrayMapOf("lesson_id" to lessonId, "video_id" to videoId)
        )
    }

    /**
     * 视频关闭
     */
    fun trackVideoClose(lessonId: String, videoId: String) {

    }

    fun trackVideoSpeed(lessonId: String, videoId: String, speed: Float) {
        // The speed is formatted with Float.toString, so 1.5f is sent as "1.5X" and 1f as "1.0X".
        logDebug(
            "click_书写课学习视频页_倍速",
            arrayMapOf(
                "lesson_id" to lessonId,
                "video_id" to videoId,
                "speed" to "${speed}X"
            )
        )
    }

    fun trackVideoStep(lessonId: String, videoId: String, step: Int) {}

    fun trackVideoToggle(lessonId: String, videoId: String, on: Boolean) {}

    fun trackPracticeEnter(lessonId: String, videoId: String) {}

    /**
     * 写课课程页事件
     * @param lessonId 课程ID
     */
    fun trackWriteEnter(lessonId: String) {

    }

    fun trackWriteExit(lessonId: String) {}

    fun trackLessonEnter(lessonId: String) {}

    /** The lesson's coin unlock: confirmed, cancelled (VIP instead), succeeded. */
    fun logUnlockConfirm(lessonId: String) {}

    fun logUnlockCancel(lessonId: String) {}

    fun logUnlockSuccess(lessonId: String) {}

    fun trackLessonClose(lessonId: String) {}
}
