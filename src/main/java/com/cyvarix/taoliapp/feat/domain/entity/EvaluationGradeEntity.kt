package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so Gson can leave absent keys at "" or 0; the JSON key "ixrotorGrade"
 * is read into ixrotorGradeCode, not a field of that name.
 */
data class EvaluationGradeEntity(
    var gradeId: String = "", //年级分类（一年级、二年级）
    var grade: String = "", //年级分类（一年级、二年级）
    var gradeSubId: String = "", //年级分类子表(上册、下册)
    var gradeSub: String = "", //年级分类子表(上册、下册)
    var hearGrade: String = "", //年级分类（一年级、二年级）- 听评年级
    var hearGradeSubId: String = "", //年级分类子表(上册、下册) - 听评年级
    var hearGradeSub: String = "", //年级分类子表(上册、下册) - 听评年级
    var ixrotorGradeId: String = "", //年级目标分类
    @SerializedName(value = "ixrotorGrade")
    var ixrotorGradeCode: Int = 0, //桃李年级编码
    var targetGradeId: String = "",   //年级目标
) : IProguard
