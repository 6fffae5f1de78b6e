/*
 * Gson-mapped lesson detail: price, purchase and feedback values arrive as raw ints in underscored
 * fields, and the methods turn them into values callers can use.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.config.isIntegerOne

data class StrokeLessonDetailEntity(
    @SerializedName("courseId")
    val id: String = "",
    @SerializedName("coins")
    val _coinPrice: Int? = 0,
    @SerializedName("isBuy")
    var _coinPurchasedState: Int? = 0,
    @SerializedName("feedback")
    val _isAppraise: Int = 0,
    val title: String = "",
    @SerializedName("introduce")
    val desc: String = "",
    @SerializedName("images")
    val introImgUrls: List<String> = emptyList(),
    val videoId: String = "",
    @SerializedName("videoUri")
    val videoUrl: String = "",
    @SerializedName("wordList")
    val wordStrokes: List<WordStrokeEntity>? = emptyList(),
) : IProguard {

    /**
     * A null coins value reads as 0, so isFree then returns true.
     */
    fun getCoinPrice(): Int = _coinPrice ?: 0

    fun isAppraiseEnable(): Boolean = _isAppraise.isIntegerOne()

    fun isFree(): Boolean = getCoinPrice() <= 0

    /**
     * Purchase is true only for exactly 1; null, 0 or 2 all read as not purchased.
     */
    fun isCoinPurchased(): Boolean = _coinPurchasedState == 1

    override fun toString(): String {
        return "StrokeLesson(id='$id', videoId='$videoId', )"
    }
}
