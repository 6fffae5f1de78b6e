/*
 * Holds a benefit's id, icon URL, name and explanation, defaulting to empty strings.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class BenefitEntity(
    val id: String = "",
    val iconUrl: String = "",
    val name: String = "",
    val benefitExplain: String = "",
) : IProguard
