/*
 * Holds one grade's label, sort order and scores, with scores read from the JSON key scoreBOList.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class GradeScoreEntity(
	val id: Long = -1,
	val grade: String = "",
	val sort: Int? = 0,
	@SerializedName("scoreBOList")
	val scores: List<ScoreEntity>? = null
): IProguard
