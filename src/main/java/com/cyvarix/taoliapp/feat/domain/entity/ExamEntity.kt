/*
 * Describes one exam entry as read by Gson, with SerializedName mapping server field names to
 * local ones. From those fields it derives a display date, a coin flag, a report flag and a
 * completion check. Equality and hashing rest on examId alone, so two entries with the same examId
 * match in sets and maps even when their state, coins or report differ.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import app.config.isIntegerOne
import java.text.SimpleDateFormat
import java.util.Locale

data class ExamEntity constructor(
    val activityId: String = "",
    val examId: String = "",
    @SerializedName("gradeId")
    val hskLevelId: String = "",
    @SerializedName("questionIdList")
    val questionIds: List<String> = emptyList(),
    val type: Int = 0,
    @SerializedName("createTime")
    val createTimeStr: String = "",
    @SerializedName("questionNum")
    val practiceCount: Int = 0,
    @SerializedName("answerStatus")
    var state: Int = 0,
    @SerializedName("coins")
    var coinCount: Int = 0,

    var reportId: String? = null,

    // 报告
    var report: ExamReportEntity? = null
) : IProguard {
    // createTime reformatted as "dd.MMMM.yyyy"; the original text is kept if it cannot be parsed
    val name: String
        get() = MainThreadUtils.getOrCompute(createTimeStr) {
            var result = createTimeStr

            // Whitespace-only text counts as blank and yields an empty string rather than the
            // spaces.
            if (result.isNotBlank()) {
                result = try {
                    val date = TimeUtils.string2Date(result, "yyyy-MM-dd HH:mm:ss")
                    val format = SimpleDateFormat(
                        "dd.MMMM.yyyy",
                        Locale.ENGLISH
                    )
                    result = format.format(date)
                    result
                } catch (e: Exception) {
                    result
                }
            } else {
                result = ""
            }

            result
        }

    val hasCoin get() = coinCount > 0

    val hasReport get() = !reportId.isNullOrEmpty()

    /**
     * Compares examId only, instead of the data-class check of every constructor field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ExamEntity

        if (examId != other.examId) return false

        return true
    }

    override fun hashCode(): Int {
        return examId.hashCode()
    }

    /**
     * True when state passes isIntegerOne or a reportId is present, so an entry with a report
     * counts as completed whatever its state.
     */
    fun isCompleted(): Boolean {
        return state.isIntegerOne() || !reportId.isNullOrEmpty()
    }
}
