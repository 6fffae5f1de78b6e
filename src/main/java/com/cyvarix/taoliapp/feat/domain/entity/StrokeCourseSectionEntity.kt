/*
 * Gson-mapped course unit: unitId and unitName identify the section, and courseShowInfo supplies
 * its StrokeCourseMattEntity entries.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class StrokeCourseSectionEntity(
    @SerializedName("unitId")
    val id: String = "",
    @SerializedName("unitName")
    val name: String = "",
    @SerializedName("courseShowInfo")
    val mattList: List<StrokeCourseMattEntity> = emptyList(),
) : IProguard {
    /**
     * Each entry in mattList is printed through StrokeCourseMattEntity.toString.
     */
    override fun toString(): String {
        return "StrokeCourseSectionEntity(id=$id, name=$name, mattList=$mattList)"
    }
}
