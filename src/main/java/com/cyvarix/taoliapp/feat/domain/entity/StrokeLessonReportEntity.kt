/*
 * Holds one lesson report mapped from JSON keys through SerializedName, including optional sign-in
 * and combo data, plus a check for whether the report is usable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程报告数据
 */
data class StrokeLessonReportEntity(
  val id: String = "",
  @SerializedName("accuracy") val accuracyRate: String = "0",
  @SerializedName("exp") val expCount: Int = 0,                 // 经验数量
  @SerializedName("coins") val coinCount: Int = 0,              // 金币数量
  @SerializedName("rating") val evaluateCode: Int = 1,          // 评估代码，为 0 时报告无效
  @SerializedName("reportEvaluate") val evaluateName: String? = "",
  @SerializedName("duration") val studyDuration: Long? = 0L,
  @SerializedName("wordNum") val hanziCount: Int = 0,           // 汉字数量

  @SerializedName("signInfo") val clockInReport: ClockInReportEntity? = null,   // 打卡报告

  /* 连击 */
  @SerializedName("combo") val combo: Int = 0,
  @SerializedName("comboCoins") val comboCoins: Int = 0,
  @SerializedName("doubleReward") val comboDoubleReward: Boolean = false,
) : IProguard {

  fun isLegal(): Boolean {
    // True only with a non-blank id, a non-zero rating, an accuracy that is neither blank nor
    // exactly "0", and positive exp, coin and word counts; "0.0" still passes, and the combo
    // fields are never checked.
    return !id.isBlank() && evaluateCode != 0
        && !accuracyRate.isBlank() && accuracyRate != "0"
        && expCount > 0 && coinCount > 0 && hanziCount > 0
  }
}
