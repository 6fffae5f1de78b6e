/*
 * One evaluation record read from JSON, with every field nullable. gradeNum turns the string grade
 * code into a number that is one higher.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser

//评测记录实体
data class EvaluateHistoryEntity(
    val id: String? = null,
    val gradeSubId: String? = null,
    @SerializedName("ixrotorGradeId")
    val gradeId: String? = null,
    @SerializedName("ixrotorGrade")
    val gradeCode: String? = null,
    @SerializedName("createTime")
    val evaluateTime: String? = null,
    val osType: Int? = null,
    val version: Int? = null
) : IProguard {
    /**
     * Parses gradeCode with a default of 0 and then adds 1, so "2" gives 3 and the default case
     * gives 1.
     */
    val gradeNum: Int
        get() = StringParser.parseIntOrDefault(gradeCode, 0) + 1
}
