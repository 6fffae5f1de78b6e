/*
 * Holds an evaluation report identifier, which is an empty string when none is supplied.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class EvaluateReportEntity(
    val id: String = "",
) : IProguard
