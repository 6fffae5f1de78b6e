/*
 * Describes one saved word as Gson reads it: original text, pinyin, translation, audio URL, grade
 * and record metadata, plus one flag with no JSON name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so Gson can use the no-argument constructor and absent keys keep
 * these defaults; isPlayingAudio is the only var, so it can be flipped on an existing instance,
 * and it still counts in equals, hashCode and copy.
 */
data class FavoriteWordEntity(
    @SerializedName("createBy")
    val createBy: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("delFlag")
    val delFlag: Int = 0,
    @SerializedName("hskGrade")
    val hskGrade: String? = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("mid")
    val mid: String = "",
    @SerializedName("originalText")
    val originalText: String = "",
    @SerializedName("pinyin")
    val pinyin: String = "",
    @SerializedName("speakUrl")
    val speakUrl: String? = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("translationText")
    val translationText: String = "",
    @SerializedName("updateTime")
    val updateTime: String = "",
    @SerializedName("wordId")
    val wordId: String = "",
    var isPlayingAudio: Boolean = false,
) : IProguard
