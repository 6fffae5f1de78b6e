/*
 * Carries the report for one finished pinyin lesson, with server keys mapped onto readable
 * property names. isLegal checks that the report's core values are all set.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 拼音课程报告
 */
data class PinyinLessonReportEntity(

    /**
     * 拼音课程 id
     */
    val id: String = "",

    /**
     * 正确率
     */
    @SerializedName("accuracy")
    val accuracyRate: String = "0",

    /**
     * 课程经验值
     */
    @SerializedName("points")
    val expCount: Int = 0,

    /**
     * 课程金币
     */
    @SerializedName("coins")
    val coinCount: Int = 0,

    /**
     * 评价
     */
    @SerializedName("rating")
    val evaluateCode: Int = 1,

    /**
     * 评价名称
     */
    @SerializedName("reportEvaluate")
    val evaluateName: String? = "",

    /**
     * 学习时长
     */
    @SerializedName("duration")
    val studyDuration: Long? = 0,

    /**
     * 拼音名称
     */
    val courseName: String? = "",

    /**
     * 课程连击
     */
    @SerializedName("combo")
    val combo: Int = 0,

    /**
     * 连击产生的金币
     */
    @SerializedName("comboCoins")
    val comboCoins: Int = 0,

    /**
     * 是否有双倍宝箱
     */
    @SerializedName("doubleReward")
    val comboDoubleReward: Boolean = false

) : IProguard {

    /**
     * 是否合法
     */
    fun isLegal(): Boolean {
        // All five checks must pass. It fails for a blank id, an evaluateCode of 0, a blank
        // accuracy or one equal to exactly "0", or an exp or coin count of zero or less. For
        // example, accuracy "0.0" passes because only the literal "0" is rejected, and an object
        // built from defaults alone fails.
        return !id.isBlank()
                && evaluateCode != 0
                && !accuracyRate.isBlank()
                && accuracyRate != "0"
                && expCount > 0 && coinCount > 0
    }
}
