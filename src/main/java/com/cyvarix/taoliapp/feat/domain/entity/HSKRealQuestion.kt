/*
 * Describes past exam papers: the years and HSK levels available, the year and level selected, and
 * the papers grouped by year. realQuestions is typed Any, so Gson keeps whatever JSON shape
 * arrives there without mapping it to a class.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

data class HSKRealQuestion(
    @SerializedName("years")
    var years: ArrayList<Int>? = null,
    @SerializedName("hskLevels")
    var hskLevels: ArrayList<Int>? = null,
    @SerializedName("selectLevels")
    var selectLevels: Int? = null,
    @SerializedName("selectyear")
    var selectyear: Int? = null,
    @SerializedName("realQuestions")
    var realQuestions: Any? = null,
    @SerializedName("yearRealExams")
    var yearRealExams: ArrayList<YearRealExam>? = null,
) : IProguard
