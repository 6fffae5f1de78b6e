/*
 * Station report reference: an id plus a nullable version that defaults to 0.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class StationReportEntity(
    val id: String = "",
    val version: Int? = 0,
) : IProguard
