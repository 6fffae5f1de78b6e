/*
 * Builds the web address for a lesson report page from the parameters the router injects into this
 * activity's fields, and hands it to the web activity base through injectUrl. Most parameters pass
 * straight into the query. The reward coin comes from decoding oralLessonReport into a
 * RegionLessonReportEntity, and isNew comes from the page's source value, with a blank source
 * treated as the lesson detail page.
 */
package com.cyvarix.taoliapp.course.region.lesson.report

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import app.prefs.IxrotorConfig
import app.device.I18nExporter
import app.common2.Formatter

@Route(path = "/app/course/region/lesson/report")
class RegionLessonReportActivity : IxrotorWebActivity() {

    /*-------------------------------------
     *-------------- Params ---------------
     *-------------------------------------*/

    @Autowired(name = "unit_index")
    @JvmField
    var unitIndex: Int = 0

    @Autowired(name = "lesson_index")
    @JvmField
    var lessonIndex: Int = 0

    @Autowired(name = "is_last_lesson")
    @JvmField
    var isLastLesson: Boolean = false

    @Autowired(name = "combo")
    @JvmField
    var combo: Int = 0

    @Autowired(name = "combo_coins")
    @JvmField
    var comboCoins: Int = 0

    @Autowired(name = "doubleReward")
    @JvmField
    var doubleReward: Boolean = false

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "report_id")
    @JvmField
    var reportId: String = ""

    /**
     * Report JSON, possibly base64-encoded. When it is blank, no entity is decoded and rewardCoin
     * is sent empty.
     */
    @Autowired(name = "oral_lesson_report")
    @JvmField
    var oralLessonReport: String = ""


    /*-------------------------------------
     *------------ injectUrl --------------
     *-------------------------------------*/

    override fun injectUrl(): String {
        // lessonId goes out under the key "timesId", and booleans are sent as "true" or "false".
        // platform and type are fixed values.
        return IxrotorConfig.oralCourseReportUrl.appendQueryPairs(
            "courseId", courseId,
            "unitId", unitId,
            "timesId", lessonId,
            "language", I18nExporter.getLanguageOr(),
            "platform", "1",
            "type", "record",
            "rewardCoin", getRewardCoinText(),
            "isNew", if (isFromRegionLessonDetail()) "1" else "0",
            "combo", "$combo",
            "comboCoins", "$comboCoins",
            "doubleReward", "$doubleReward"
        )
    }

    private fun getRewardCoinText(): String {
        // Only a positive coin count is sent. A missing report, a null field, or a value of 0 or
        // below all give "".
        return loadReportEntity()?.rewardCoin?.takeIf { it > 0 }?.toString().orEmpty()
    }

    private fun resolveFrom(): String {
        // A blank _from falls back to the detail page, so isNew is "1" unless some other source is
        // given.
        return if (_from.isBlank()) {
            "region-lesson-detail"
        } else {
            _from
        }
    }

    private fun isFromRegionLessonDetail(): Boolean {
        return resolveFrom() == "region-lesson-detail"
    }

    fun loadReportEntity(): RegionLessonReportEntity? {
        if (oralLessonReport.isNullOrBlank()) {
            return null
        }

        // If decoding yields null or a blank string, there is nothing to parse and the result is
        // null.
        val decodedJson = oralLessonReport.decodeBase64IfEncoded()
            ?.takeIf { !it.isBlank() } ?: return null

        // An anonymous TypeToken subclass captures the entity's reflected Type for the formatter
        // to decode into.
        val type = object : TypeToken<RegionLessonReportEntity>() {}.type
        return Formatter.getDefault().decodeType(decodedJson, type)
    }
}
