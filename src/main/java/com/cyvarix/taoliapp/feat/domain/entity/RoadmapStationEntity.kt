/*
 * Holds one roadmap station that Gson parses into nullable raw fields, with compat getters that
 * replace nulls with defaults. The lock, learned, free and feedback flags are read from coded
 * values, and a nested prize, when present, takes precedence over prizeId.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.getGradeName
import app.mapper.getRootGradeId

/**
 * func:成长路线节点
 */
data class RoadmapStationEntity(
    @SerializedName("id") val _id: String? = "",//ID
    @SerializedName("chapterId") val _chapterId: String? = "",//章节ID
    var title: String? = "",//标题
    @SerializedName("tips") var desc: String? = "",//描述
    @SerializedName("nameImg") var indUrl: String? = "",//小图标

    @SerializedName("coverLock") val coverLockedUrl: String? = "",//锁住icon
    @SerializedName("coverUnlock") val coverUnlockedUrl: String? = "",//解锁icon

    @SerializedName("sort") val _sort: Int? = 0,//排序
    var unitTitle: String? = "",//单元标题
    var isUnitInd: Boolean? = false,//是否是单元
    @SerializedName("grade") val _gradeId: String? = "",//年级ID
    var _gradeCode: Int? = 1,//年级码

    @SerializedName("free") val _free: String? = "0",//是否免费试听
    @SerializedName("whetherToUnlock") var _state: Int? = 0,//学习状态:0:锁定 1:解锁 2:学习过
    @SerializedName("feedback") val _feedback: String? = "1",//是否有反馈
    @SerializedName("coins") val _coinPrice: Int? = 0,//金币价格
    @SerializedName("isBuy") var isCoinPurchasedState: Int? = 0,//是否已经金币购买


    //宝箱相关
    var prizeId: String? = "",//宝箱ID
    @SerializedName("activityPrize") var prize: RoadmapPrizeEntity? = null,//宝箱
) : IProguard {
    val coinPrice: Int get() = this._coinPrice ?: 0

    /**
     * A null or blank id becomes an empty string, so all stations without an id compare equal and
     * share one hash.
     */
    val idCompat: String get() = _id.takeUnless { it.isNullOrBlank() } ?: ""

    val sortCompat: Int get() = _sort ?: 0

    val gradeIdCompat: String get() = _gradeId ?: getRootGradeId()

    val gradeCodeCompat: Int get() = this._gradeCode ?: 1

    val gradeName: String get() = getGradeName(gradeCodeCompat)

    /**
     * Feedback is enabled when the flag is "1" or missing, because null defaults to "1".
     */
    val idFeedbackEnable: Boolean get() = (_feedback ?: "1") == "1"

    val coverUrl: String get() = coverUnlockedUrl ?: ""

    val chapId: String get() = _chapterId.takeUnless { it.isNullOrBlank() } ?: ""

    /**
     * The nested prize's id wins; a null prize or a null prize id falls back to prizeId, then to
     * an empty string.
     */
    val prizeIdCompat: String get() = prize?.id ?: this.prizeId ?: ""

    val boxState: Int get() = prize?.state ?: 0 // 宝箱状态

    /**
     * Only exactly 1 counts as purchased; null is treated as 0.
     */
    fun isCoinPurchased(): Boolean = (isCoinPurchasedState ?: 0) == 1

    fun isUpShelf(): Boolean = !chapId.isBlank()

    /**
     * 是否锁定
     */
    val locked: Boolean get() = if ((_state ?: 0) == 0) true else false

    /**
     * State 0 or null means locked, so both 1 and 2 read as unlocked.
     */
    val unlocked: Boolean get() = !locked

    /**
     * This needs state exactly 2, and a learned station is also unlocked.
     */
    val learned: Boolean get() = (_state ?: 0) == 2

    val freeCompat: Boolean get() = (_free ?: "0") == "1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoadmapStationEntity

        return idCompat == other.idCompat
    }

    override fun hashCode(): Int {
        return idCompat.hashCode()
    }
}
