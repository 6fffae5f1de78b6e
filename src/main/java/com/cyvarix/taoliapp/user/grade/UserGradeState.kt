/*
 * Immutable screen state that UserGradeViewModel replaces through copy; runtime debug builds start
 * at grade 4 with growth 37, and other builds at 1 and 0.
 */
package com.cyvarix.taoliapp.user.grade

import app.common.BuildTypeManager
import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.GradeBorderEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeTaskEntity

/**
 * position stays -1 until a PositionChanged intent arrives.
 */
data class UserGradeState(
    val grade: Int = if (BuildTypeManager.isRuntimeDebug) 4 else 1,
    val growth: Int = if (BuildTypeManager.isRuntimeDebug) 37 else 0,
    val borders: List<GradeBorderEntity> = emptyList(),
    val rights: List<BenefitEntity> = emptyList(),
    val tasks: List<UserGradeTaskEntity> = emptyList(),
    val position: Int = -1
)
