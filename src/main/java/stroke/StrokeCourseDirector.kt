/*
 * Derives pixel sizes for a vertical timeline of lesson steps, maps stroke-lesson route paths to
 * step numbers, holds mutable session flags that callers set, and routes the lesson appraise
 * action. stepHeight and availableHeight read the screen height on every call, while leftPadding
 * and rightPadding capture stepHeight only once, at initialization. getStepOffset places an item
 * in one of three bands: the video band, the write band spanning availableHeight, or the band
 * below it.
 */
package stroke

import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.pxToDp
import app.common.BuildTypeManager
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute

/**
 * 笔画课导演方法类，用于处理笔画课的路由跳转
 *
 */
object StrokeCourseDirector {


    val isTestBuild: Boolean
        get() = BuildTypeManager.isRuntimeDebug

    /**
     * Reads the same flag as isTestBuild, so the two always return the same value.
     */
    val isPreviewMode: Boolean
        get() = BuildTypeManager.isRuntimeDebug

    /**内容高度**/
    val contentHeight: Int
        get() {
            val screenHeight = ScreenUtils.getScreenHeight()
            return screenHeight - dpToPx(126)

        }

    /**每一个步骤的高度**/
    val stepHeight: Int
        get() {
            val space = dpToPx(3)
            val circleSize = dpToPx(6)
            // Subtracts two gaps and two circles, then splits the rest into three with integer
            // division. If dpToPx(3) gives 9, dpToPx(6) gives 18 and contentHeight is 2000, the
            // result is (2000 - 54) / 3 = 648.
            return (contentHeight - space - circleSize - circleSize - space) / 3
        }

    /**可用高度**/
    val availableHeight: Int
        get() {
            return contentHeight - leftPadding - rightPadding
        }

    /**上下内边距，初始化时计算一次**/
    val leftPadding: Int = run {
        val space = dpToPx(3)
        space + stepHeight + space
    }

    val rightPadding: Int = run {
        val space = dpToPx(3)
        space + stepHeight + space
    }


    /**
     * These flags hold no logic of their own, all start false, and are read and written by
     * callers.
     */
    var videoOpened: Boolean = false

    var practiceOpened: Boolean = false

    var lessonStarted: Boolean = false

    var writeOpened: Boolean = false

    var endReached: Boolean = false

    /**
     * 标记是否延迟提交
     */
    var pendingSubmit: Boolean = false

    /***报告页**/
    var reportOpened: Boolean = false

    /**预习页**/
    var introShown = false

    /**
     * 标记是否启用
     */
    var enabled: Boolean = isTestBuild

    /**进入当前页面**/
    var courseStarted: Boolean = false

    /**
     * Steps 1 to 4 match what getStepIndex returns for the video, write, practice and end paths,
     * and 0 matches any other path.
     */
    const val STEP_NONE = 0

    const val STEP_VIDEO = 1

    const val STEP_WRITE = 2

    const val STEP_PRACTICE = 3

    const val STEP_END = 4

    fun getStepOffset(index: Int, total: Int, stepName: String): Int {
        val stepHeight = stepHeight
        return when (stepName) {
            "/app/course/stroke/lesson-detail/video" -> {// 视频步骤
                // The ratio index / total scales the offset into the first step band. total must
                // be non-zero, because 0 / 0 gives NaN and roundToInt throws on NaN.
                dpToPx(8) + (index * 1.0f / total * (dpToPx(pxToDp(stepHeight) - 5))).roundToInt()
            }

            "/app/course/stroke/lesson-detail/write" -> {// 写课步骤
                // For index 1 of 4 the offset is leftPadding + dpToPx(8) + round(0.25 *
                // (availableHeight - dpToPx(11))).
                leftPadding + dpToPx(8) + (index * 1.0f / total * (availableHeight - dpToPx(11))).roundToInt()
            }

            else -> {// 练一练和结束
                // Practice, end and any unrecognized path all land in the band after leftPadding +
                // availableHeight.
                leftPadding + availableHeight + dpToPx(8) + (index * 1.0f / total * stepHeight).roundToInt()
            }
        }
    }

    /**
     * 根据路径，返回对应的orderNumber
     */
    fun getStepIndex(orderNumber: String?): Int {
        // A null or unknown path yields 0.
        return when (orderNumber) {
            "/app/course/stroke/lesson-detail/video" -> 1
            "/app/course/stroke/lesson-detail/write" -> 2
            "/app/course/stroke/lesson-detail/practice" -> 3
            "/app/course/stroke/lesson-detail/end" -> 4
            else -> 0
        }
    }


    fun showLessonAppraise(
        from: String = "",
        courseId: String = "",
        lessonId: String = "",
        passArgs: Boolean = false
    ) {
        // Counts live instances of the intro activity to decide between opening it and notifying
        // the one already open.
        val insConst =
            ActivityUtils.getActivityList().count { it::class.java == StrokeCourseIntroActivity::class.java }
        // When passArgs is false the route opens with three empty strings.
        if (insConst == 0) StrokeIntroRoute.open(
            if (passArgs) from else "",
            if (passArgs) courseId else "",
            if (passArgs) lessonId else ""
        ) else {
            // The event always carries the fixed from value plus courseId and lessonId, whatever
            // passArgs is.
            EventBus.getDefault().post(
                EventCenter.STROKE_LESSON_APPRAISE(
                    arrayMapOf(
                        "from" to "stroke-lesson-report",
                        "course_id" to courseId,
                        "lesson_id" to lessonId
                    )
                )
            )
            // The intro activity is finished only after the event has been posted.
            ActivityUtils.finishActivity(StrokeCourseIntroActivity::class.java, false)
        }
    }
}
