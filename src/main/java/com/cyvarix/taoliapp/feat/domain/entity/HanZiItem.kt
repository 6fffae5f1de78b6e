/*
 * Describes one character entry within a group, with word and sound IDs, a sort order, a single
 * word entity plus a list of them, type tags, and mode and switch flags for writing and following.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The trailing fields have no SerializedName and hold extra context such as the owning book's ID.
 * groupIndex and groupNum default to 0 and bookId to an empty string. splitType defaults to an
 * empty string but may be null.
 */
data class HanZiItem(

    @SerializedName("wordId")
    var wordId: String? = null,

    @SerializedName("soundId")
    var soundId: String? = null,

    @SerializedName("soundType")
    var soundType: Int? = null,

    @SerializedName("sort")
    var sort: Int? = null,

    @SerializedName("wordVo")
    var wordVo: RxChannelWordEntity? = null,

    @SerializedName("wordVos")
    var wordVos: List<RxChannelWordEntity?>? = null,

    @SerializedName("types")
    var types: List<String>? = null,

    @SerializedName("mode")
    var mode: Int? = null,

    @SerializedName("writeSwitch")
    var writeSwitch: Int? = null,

    @SerializedName("followSwitch")
    var followSwitch: Int? = null,


    // Additional info
    var groupIndex: Int = 0,
    var groupNum: Int = 0,
    var bookId: String = ""/* 所属书籍ID */,
    var splitType: String? = ""

) : IProguard
