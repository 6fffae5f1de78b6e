/*
 * Sends practice-page analytics events, each as a named event with a small key map through
 * logInfo, except the history page view, which goes through logDebug with no parameters.
 */
package app.exam

import androidx.collection.arrayMapOf
import app.route.AppRoutes
import app.stat.logDebug
import stat.logInfo

/**
 * 习题练习打点工具
 *
 * 记录练习页埋点事件
 */
object PracticeTracker {

    /** 开始练习打点 */
    fun trackStartPractice(
        fromHome: Boolean,
        isTodayPractice: Boolean,
        questionIds: List<String>
    ) {
        // Question ids are joined with underscores, so ids a and b become a_b, and the page name
        // depends on whether practice started from the home page.
        logInfo(
            "开始练习",
            arrayMapOf(
                "pratice_theme" to "每日一题",
                "course_type" to "免费课",
                "exercise_item" to "每日一题",
                "exercise_id" to questionIds.joinToString("_"),
                "isTodayPractice" to isTodayPractice,
                "page_name" to if (fromHome) "每日一题首页" else "每日一题历史题目"
            )
        )
    }

    /** 秒杀答题页面访问打点 */
    fun trackSeckillPageView(activityId: String) {
        logInfo(
            "seckillPageview",
            arrayMapOf(
                "exercise_id" to activityId,
                "exercise_name" to "练习主题"
            )
        )
    }

    /** 秒杀答题 分享打点 */
    fun trackSeckillShare(activityId: String, channel: Int) {
        // The share channel number is turned into a name by AppRoutes.platformName before logging.
        logInfo(
            "seckillShareSubmit",
            arrayMapOf(
                "pratice_id" to activityId,
                "pratice_theme" to "每日一题",
                "share_type" to AppRoutes.platformName(channel)
            )
        )
    }

    /** 历史题目页 访问打点 */
    fun trackHistoryPageView() {
        "historyQuestionPageView".logDebug()
    }
}
