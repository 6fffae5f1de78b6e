/*
 * Holds one group of Chinese characters parsed by Gson, with its book ID, group number, word
 * count, status, HSK levels and the per-character entries in hanziList.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every annotated field is nullable, so a missing JSON key leaves it null; groupIndex defaults to
 * 0.
 */
data class HanZiDataItem(

    @SerializedName("bookId")
    var bookId: String? = null,

    @SerializedName("groupNumber")
    var groupNumber: Int? = null,

    @SerializedName("wordNum")
    var wordNum: Int? = null,

    @SerializedName("hanziList")
    var hanziList: List<HanZiItem>? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("hskLevels")
    var hskLevels: List<Int?>? = null,

    // zh: 额外信息 en: Additional information
    var groupIndex: Int = 0
) : IProguard
