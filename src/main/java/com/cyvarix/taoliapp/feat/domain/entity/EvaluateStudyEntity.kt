/*
 * Holds one study-evaluation record that Gson fills from the JSON keys named in each
 * SerializedName annotation: grade labels and ids per skill, day counts, a status code and nested
 * per-language descriptions. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor and keys missing from the JSON keep those defaults.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The language, targetGradeId and uuid fields are typed Any, so Gson stores whatever JSON shape
 * arrives (string, number or object) and callers must check the runtime type. Their default is a
 * bare Any(), not null.
 */
data class EvaluateStudyEntity(
    @SerializedName("describeMap")
    val describeMap: DescribeMap = DescribeMap(),
    @SerializedName("grade")
    val grade: String = "",
    @SerializedName("gradeId")
    val gradeId: String = "",
    @SerializedName("gradeSub")
    val gradeSub: String = "",
    @SerializedName("gradeSubId")
    val gradeSubId: String = "",
    @SerializedName("hearGrade")
    val hearGrade: String = "",
    @SerializedName("hearGradeSub")
    val hearGradeSub: String = "",
    @SerializedName("hearGradeSubId")
    val hearGradeSubId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("language")
    val language: Any = Any(),
    @SerializedName("loginDays")
    val loginDays: Int = 0,
    @SerializedName("mid")
    val mid: String = "",
    @SerializedName("readGrade")
    val readGrade: String = "",
    @SerializedName("readGradeSub")
    val readGradeSub: String = "",
    @SerializedName("readGradeSubId")
    val readGradeSubId: String = "",
    @SerializedName("receiveStatus")
    val receiveStatus: Int = 0,
    @SerializedName("studyDays")
    val studyDays: Int = 0,
    @SerializedName("ixrotorGrade")
    val ixrotorGrade: String = "",
    @SerializedName("ixrotorGradeId")
    val ixrotorGradeId: String = "",
    @SerializedName("targetGradeId")
    val targetGradeId: Any = Any(),
    @SerializedName("uuid")
    val uuid: Any = Any(),
    @SerializedName("writeGrade")
    val writeGrade: String = "",
    @SerializedName("writeGradeSub")
    val writeGradeSub: String = "",
    @SerializedName("writeGradeSubId")
    val writeGradeSubId: String = ""
) : IProguard {
    // Keeps one description text per language key, and a key missing from the JSON stays an empty
    // string.
    data class DescribeMap(
        @SerializedName("en")
        val en: String = "",
        @SerializedName("ja")
        val ja: String = "",
        @SerializedName("ko")
        val ko: String = "",
        @SerializedName("zh")
        val zh: String = ""
    ) : IProguard
}
