/*
 * Holds one evaluation report mapped from JSON by serialized names: an overall grade plus separate
 * hear, read and write grades, each as text, numeric id and description, alongside coins, counts,
 * timing and user fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a reflective
 * deserializer that uses it keeps these defaults for absent keys; userId is typed Any, so its
 * runtime type follows whatever JSON value arrives.
 */
data class EvaluationReportEntity(
    @SerializedName("coins")
    val coins: Int? = 0,
    @SerializedName("evaluationCode")
    val evaluationCode: String = "",
    @SerializedName("evaluationDuration")
    val evaluationDuration: String = "",
    @SerializedName("evaluationTime")
    val evaluationTime: String = "",
    @SerializedName("giveStatus")
    val giveStatus: Boolean? = null,
    @SerializedName("gradeDescribe")
    val gradeDescribe: String = "",
    @SerializedName("hearGradeDescribe")
    val hearGradeDescribe: String = "",
    @SerializedName("hearIxrotorGrade")
    val hearIxrotorGrade: String = "",
    @SerializedName("hearIxrotorGradeId")
    val hearIxrotorGradeId: Int = 0,
    @SerializedName("loginName")
    val loginName: String = "",
    @SerializedName("readGradeDescribe")
    val readGradeDescribe: String = "",
    @SerializedName("readIxrotorGrade")
    val readIxrotorGrade: String = "",
    @SerializedName("readIxrotorGradeId")
    val readIxrotorGradeId: Int = 0,
    @SerializedName("ixrotorGrade")
    val ixrotorGrade: String = "",
    @SerializedName("ixrotorGradeId")
    val ixrotorGradeId: Int = 0,
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    @SerializedName("userId")
    val userId: Any = Any(),
    @SerializedName("writeGradeDescribe")
    val writeGradeDescribe: String = "",
    @SerializedName("writeIxrotorGrade")
    val writeIxrotorGrade: String = "",
    @SerializedName("writeIxrotorGradeId")
    val writeIxrotorGradeId: Int = 0
) : IProguard
