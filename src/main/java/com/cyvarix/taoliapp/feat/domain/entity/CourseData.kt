/*
 * Carries a course summary read by Gson, holding progress counts, purchase and mode fields, keyed
 * maps and the unit list, and isNeedBuy combines the purchase fields into one check.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is nullable with a null default, so keys absent from the JSON stay null; the JSON
 * key cidPropsList is read into cidProperties.
 */
data class CourseData(

    @SerializedName("courseId")
    var courseId: String? = null,

    @SerializedName("courseName")
    var courseName: String? = null,

    @SerializedName("bgCover")
    var bgCover: String? = null,

    @SerializedName("coverImg")
    var coverImg: String? = null,

    /**
     * 已学习的小节数量
     */
    @SerializedName("learnLessonSum")
    var learnLessonSum: Int? = null,

    /**
     * 单元数量
     */
    @SerializedName("unitSum")
    var unitSum: Int? = null,

    /**
     * 总小节数量
     */
    @SerializedName("lessonSum")
    var lessonSum: Int? = null,

    // 错题本的模式
    @SerializedName("wrongQuestionMode")
    var wrongQuestionMode: Int? = null,

    // 每周学习量的限制方式
    @SerializedName("weeklyLearnRestric")
    var weeklyLearnRestric: Int? = null,

    @SerializedName("usageScenarios")
    var usageScenarios: Int? = null,

    @SerializedName("isBuy")
    var isBuy: Int? = null,

    @SerializedName("dayConsumed")
    var dayConsumed: Int? = null,

    @SerializedName("productTag")
    var productTag: String? = null,

    @SerializedName("productId")
    var productId: String? = null,

    @SerializedName("wrongBookRedDot")
    var wrongBookRedDot: Boolean? = null,

    @SerializedName("learnableUnitCount")
    var learnableUnitCount: Int? = null,

    @SerializedName("nodeTypeList")
    var nodeTypeList: Map<String, String>? = null,

    @SerializedName("cidPropsList")
    var cidProperties: Map<String, ExamProperties>? = null,

    @SerializedName("unitList")
    var unitList: List<UnitItem>? = null

) : IProguard {
    /***
     * 是否需要购课
     */
    fun isNeedBuy(): Boolean {
        // True only if usageScenarios is 1, productId is non-empty and isBuy is exactly 0, so
        // usageScenarios 1, productId "p1" and isBuy 0 give true, while a null isBuy fails the
        // equality and gives false.
        return usageScenarios == 1 && !productId.isNullOrEmpty() && isBuy == 0
    }
}
