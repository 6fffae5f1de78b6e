package thirdpart

import androidx.collection.arrayMapOf
import app.device.I18nExporter
import stat.logDebug

/**
 * 第三方社群相关埋点（页面来源 / 弹窗跳转页点击上报）。
 *
 * 统一输出以下字段：
 * - page_type：页面来源类型
 * - course_id：课程 id
 * - times_id：课时 id
 * - language：语言
 * - channel：渠道
 */
object ThirdPartTracker {

    /**
     * 上报“社群_页面来源”点击事件。
     *
     * @param pageSourceType 路由来源页标识
     * @param courseId 课程 id
     * @param lessonId 课时 id
     * @param platformName 渠道名称
     */
    fun trackCommunityClick(
        pageSourceType: Int,
        courseId: String,
        lessonId: String,
        platformName: String
    ) {
        // Both events send the same five fields; keep the keys in step with trackPopupJump so the
        // two events can be joined on page_type, course_id and times_id.
        logDebug(
            name = "click_社群_页面来源",
            params = arrayMapOf(
                "page_type" to pageTypeOf(pageSourceType),
                "course_id" to courseId,
                "times_id" to lessonId,
                "language" to I18nExporter.getLanguageOr(),
                "channel" to platformName
            )
        )
    }

    /**
     * 上报“社群_弹窗跳转页”点击事件。
     *
     * @param pageSourceType 路由来源页标识
     * @param courseId 课程 id
     * @param lessonId 课时 id
     * @param platformName 渠道名称
     */
    fun trackPopupJump(
        pageSourceType: Int,
        courseId: String,
        lessonId: String,
        platformName: String
    ) {
        logDebug(
            name = "click_社群_弹窗跳转页",
            params = arrayMapOf(
                "page_type" to pageTypeOf(pageSourceType),
                "course_id" to courseId,
                "times_id" to lessonId,
                "language" to I18nExporter.getLanguageOr(),
                "channel" to platformName
            )
        )
    }

    /**
     * 将路由来源页标识转换为埋点 page_type 值。
     */
    fun pageTypeOf(pageSourceType: Int): Int {
        // Every source id not listed, including 0 or an unknown id, is reported as page_type 1, so
        // a new source page is only told apart once it gets its own branch here.
        return when (pageSourceType) {
            353 -> 2
            354 -> 3
            355 -> 4
            366 -> 5
            367 -> 6
            else -> 1
        }
    }
}
