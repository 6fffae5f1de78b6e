/*
 * Summarises study time and grade data from JSON, with the ixrotorGrade key mapped onto
 * ixrotorGradeCode. The has getters treat default or non-positive values as absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeStudyDataEntity(
    val todayStudyDuration: Int = 0,  // 今日学习时长
    val studyDuration: Int = 0,  // 总学习时长
    val gradeDescribe: String? = null,    // 当前档位描述
    val targetGradeId: Int = -1,   // 目标档位id
    val ixrotorGradeId: Int = -1,   // 档位id
    @SerializedName("ixrotorGrade")
    val ixrotorGradeCode: Int = 0,    // 档位编号
    val targetGradeDescribe: String? = null // 目标档位描述
) : IProguard {
    val hasDuration: Boolean get() = studyDuration > 0
    val hasIxrotorGrade: Boolean get() = ixrotorGradeCode > 0
    /**
     * Both the default -1 and zero read as no target set.
     */
    val hasTargetGrade: Boolean get() = targetGradeId > 0
}
