/*
 * Shows an oral lesson report as a web page. ARouter fills the fields below from route extras, and
 * injectUrl turns them into query pairs on the configured report URL. injectUrl reads those
 * fields, so if it ran before injection it would carry their defaults. The report JSON string is
 * decoded on each read of reportEntity, and only a positive reward coin count from it reaches the
 * URL. The page is flagged as new when the open source resolves to the lesson detail page, and
 * that page is also the fallback when _from is blank.
 */
package com.cyvarix.taoliapp.course.oral.lesson.report

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.course2.decodeOralLessonReport
import app.device.I18nExporter
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs

@Route(path = OralLessonReportActivity.URI_COURSE_ORAL_LESSON_REPORT)
class OralLessonReportActivity : IxrotorWebActivity() {

    // 课程 ID
    @Autowired(name = PARAM_COURSE_ID)
    @JvmField
    var courseId: String = ""

    // 单元 ID
    @Autowired(name = PARAM_UNIT_ID)
    @JvmField
    var unitId: String = ""

    // 单元下标
    @Autowired(name = PARAM_UNIT_INDEX)
    @JvmField
    var unitIndex: Int = 0

    // 课程 ID
    @Autowired(name = PARAM_LESSON_ID)
    @JvmField
    var lessonId: String = ""

    // 课程下标
    @Autowired(name = PARAM_LESSON_INDEX)
    @JvmField
    var lessonIndex: Int = 0

    // 是否最后一节课
    @Autowired(name = PARAM_IS_LAST)
    @JvmField
    var isLastLesson: Boolean = false

    // 课程报告 ID
    @Autowired(name = PARAM_REPORT_ID)
    @JvmField
    var reportId: String = ""

    // 课程报告内容
    @Autowired(name = PARAM_REPORT)
    @JvmField
    var oralLessonReport: String = ""

    // 练习 combo
    @Autowired(name = PARAM_COMBO)
    @JvmField
    var combo: Int = 0

    // 额外获得课币
    @Autowired(name = "combo_coins")
    @JvmField
    var comboCoins: Int = 0

    // 是否双倍奖励
    @Autowired(name = PARAM_DOUBLE_REWARD)
    @JvmField
    var doubleReward: Boolean = false

    /**
     * lessonId is sent under the key "timesId", and platform is always "1". isNew is encoded as
     * "1"/"0", but doubleReward goes through toString as "true"/"false". For example, combo 3
     * becomes combo=3.
     */
    override fun injectUrl(): String = IxrotorConfig.oralCourseReportUrl.appendQueryPairs(
        "courseId", courseId,
        "unitId", unitId,
        "timesId", lessonId,
        PARAM_LANG, I18nExporter.getLanguageOr(),
        PARAM_CATEGORY, "1",
        PARAM_REWARD_COIN, rewardCoinText,
        PARAM_NEW, if (isFromLessonDetail) TAG_YES else TAG_NO,
        PARAM_COMBO, combo.toString(),
        PARAM_COMBO_COIN, comboCoins.toString(),
        PARAM_DOUBLE_REWARD, doubleReward.toString()
    )

    /**
     * There is no caching, so every read parses oralLessonReport again.
     */
    val reportEntity: OralLessonReportEntity?
        get() = decodeOralLessonReport(oralLessonReport)

    val rewardCoinText: String
        get() {
            // A rewardCoin of 5 gives "5". A value of 0, a negative value, or a missing entity
            // gives an empty string.
            val rewardCoin: Int? = reportEntity?.rewardCoin?.takeIf { it > 0 }
            return rewardCoin?.toString() ?: ""
        }

    val fromPage: String
        get() {
            // An empty or whitespace-only source counts as the lesson detail page, so
            // isFromLessonDetail is true both then and when that source is passed explicitly.
            val from = _from
            return if (from.isBlank()) FROM_ORAL_LESSON_DETAIL else from
        }

    // 是不是从 【课程详情页】打开
    val isFromLessonDetail: Boolean
        get() = fromPage == FROM_ORAL_LESSON_DETAIL

    companion object {
        const val URI_COURSE_ORAL_LESSON_REPORT = "/app/course/ai/lesson/report"

        // 报告打开来源
        // - 课程详情页
        const val FROM_ORAL_LESSON_DETAIL = "oral-lesson-detail"

        /**
         * These keys must match the strings the generated injector reads. The comboCoins field,
         * however, is injected from the literal "combo_coins".
         */
        private const val PARAM_COURSE_ID = "course_id"
        private const val PARAM_UNIT_ID = "unit_id"
        private const val PARAM_UNIT_INDEX = "unit_index"
        private const val PARAM_LESSON_ID = "lesson_id"
        private const val PARAM_LESSON_INDEX = "lesson_index"
        private const val PARAM_IS_LAST = "is_last_lesson"
        private const val PARAM_REPORT_ID = "report_id"
        private const val PARAM_REPORT = "oral_lesson_report"
        /**
         * These are URL query keys. PARAM_COMBO and PARAM_DOUBLE_REWARD also serve as intent extra
         * keys, while PARAM_COMBO_COIN ("comboCoins") differs from the extra key "combo_coins".
         */
        private const val PARAM_REWARD_COIN = "rewardCoin"
        private const val PARAM_COMBO = "combo"
        private const val PARAM_COMBO_COIN = "comboCoins"
        private const val PARAM_DOUBLE_REWARD = "doubleReward"

        private const val PARAM_LANG = "language"
        private const val PARAM_NEW = "isNew"

        private val PARAM_CATEGORY = "platform"

        /**
         * These are the values sent for isNew.
         */
        private const val TAG_YES = "1"
        private const val TAG_NO = "0"
    }
}
