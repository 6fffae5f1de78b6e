/*
 * Gson-mapped set of real exam questions for one year, with a sort value.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

/**
 * Every field is nullable and defaults to null.
 */
data class YearRealExam(
    @SerializedName("sort") var sort: Int? = null,
    @SerializedName("year") var year: Int? = null,
    @SerializedName("realQuestions") var realQuestions: ArrayList<RealQuestion>? = null
) : IProguard
