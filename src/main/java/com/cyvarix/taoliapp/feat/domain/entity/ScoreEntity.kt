/*
 * Holds an id, defaulting to -1, plus start and end scores.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class ScoreEntity(
    val id: Long = -1,
    val scoreStart: Int = 0,
    val scoreEnd: Int = 0,
) : IProguard
