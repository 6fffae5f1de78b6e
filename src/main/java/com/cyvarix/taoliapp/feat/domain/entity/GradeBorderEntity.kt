/*
 * A Gson-mapped grade record.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * max reads limitScore, gradeUrl reads userCenterImg and gradeCode reads sort; other fields use
 * their own names.
 */
data class GradeBorderEntity(
    val id: String = "",
    @SerializedName("limitScore") val max: Int = 0,
    val name: String = "",
    @SerializedName("userCenterImg") val gradeUrl: String = "",
    @SerializedName("sort") val gradeCode: Int = 0
) : IProguard
