/*
 * Models one collected video as Gson reads it from JSON, with every property bound by
 * @SerializedName and given a default value.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * isCollected is read from the key liked and defaults to true. It is a mutable var that the data
 * class's equals and hashCode include, so changing it changes equality.
 */
data class CollectedVideoEntity(

    @SerializedName("chTitle") val chTitle: String = "",

    @SerializedName("clickAmount") val clickAmount: String = "",

    @SerializedName("clickAmountNum") val clickAmountNum: String = "",

    @SerializedName("difficulty") val difficulty: Float = 0f,

    @SerializedName("difficultyValue") val difficultyValue: Double = 0.0,

    @SerializedName("duration") val duration: String = "",

    @SerializedName("enTitle") val enTitle: String = "",

    @SerializedName("id") val id: String = "",

    @SerializedName("picture") val picture: String = "",

    @SerializedName("studyType") val studyType: Int = 0,

    @SerializedName("videoUrl") val videoUrl: String = "",

    @SerializedName("liked") var isCollected: Boolean = true,

    ) : IProguard
