/*
 * Details one past paper: its HSK level, its question id and volume number, both kept as strings,
 * and its practice books. Every field is read-only and defaults to null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

data class HSKRealQuestionDetail(
    @SerializedName("level")
    val level: Int? = null,
    @SerializedName("realQuestionId")
    val realQuestionId: String? = null,
    @SerializedName("volumeNumber")
    val volumeNumber: String? = null,
    @SerializedName("practiceBooks")
    val practiceBooks: ArrayList<PracticeBook>? = null,
): IProguard
