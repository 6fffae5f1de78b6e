/*
 * Gson-mapped course entry: the JSON keys courseId, coverImg and coins fill Kotlin fields that
 * have other names.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class StrokeCourseMattEntity(
    @SerializedName("courseId")
    val lessonId: String = "",
    @SerializedName("coverImg")
    val strokeImgUrl: String = "",
    @SerializedName("coins")
    val coinPrices: Int  =0,
) : IProguard {

    /**
     * Zero or negative coins both count as free; for example, coins=-5 gives true.
     */
    fun isFree(): Boolean = coinPrices <= 0

    override fun toString(): String {
        return "StrokeCourseMatt(lessonId='$lessonId', strokeImgUrl='$strokeImgUrl', isFree=${isFree()})"
    }

}
