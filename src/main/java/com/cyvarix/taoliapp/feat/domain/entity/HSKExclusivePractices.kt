/*
 * Carries the HSK levels offered, the one selected, and the practices split into hearing, reading
 * and writing lists. Every field is nullable and defaults to null, so any JSON key that is absent
 * stays null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

data class HSKExclusivePractices(
    @SerializedName("hskLevels")
    var hskLevels: ArrayList<Int>? = null,
    @SerializedName("selectLevels")
    var selectLevels: Int? = null,
    @SerializedName("hearings")
    var hearings: ArrayList<ExclusivePractices>? = null,
    @SerializedName("reads")
    var reads: ArrayList<ExclusivePractices>? = null,
    @SerializedName("writings")
    var writings: ArrayList<ExclusivePractices>? = null,
) : IProguard
