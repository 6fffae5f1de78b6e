/*
 * The entry screen's top-level JSON payload: a toolbar banner list plus the hsk, oral and
 * learn-from-zero columns, each defaulting to null when absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class EntranceMainV430Entity(
    @SerializedName("toolbars")
    val entries: List<BannerEntity>? = null,
    @SerializedName("hskPractice")
    val hskColumn: EntranceHskColumnV430Entity? = null,
    @SerializedName("oralPractice")
    val oralColumn: EntranceOralColumnV430Entity? = null,
    @SerializedName("learnFromZero")
    val foundationColumn: EntranceFoundationColumnV430Entity? = null
) : IProguard
