/*
 * Holds a sign-day count and a today flag that Gson reads from JSON; both fields are nullable, so
 * a key that is absent stays null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HomeLearnSignDays(

    @field:SerializedName("signDays")
    val signDays: Int? = null,

    @field:SerializedName("todaySign")
    val todaySign: Boolean? = null
) : IProguard
