/*
 * Holds one wordbook table row parsed by Gson, mapping status, isCollect and audioUri onto renamed
 * properties and deriving booleans from the raw string codes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class WordbookTableWordEntity(
  @SerializedName("id")
  val id: String = "",
  @SerializedName("status")
  val state: String = "",
  @SerializedName("isCollect")
  val _collectState: String = "",
  @SerializedName("wordId")
  val wordId: String = "",
  @SerializedName("word")
  val word: String = "",
  @SerializedName("spell")
  val spell: String? = "",
  @SerializedName("audioUri")
  val audioUrl: String? = "",
  @SerializedName("realSoundUrl")
  val realSoundUrl: String = "", // 音频地址
  @SerializedName("explanationEn")
  val explanationEn: String = "",
  @SerializedName("explanationZh")
  val explanationZh: String = "",
  @SerializedName("wordStrokes")
  val wordStrokes: List<WordStrokeEntity> = listOf(),
) : IProguard {

    /**
     * True only for the exact string "1"; the empty default, "0" or any other value counts as not
     * collected.
     */
    fun isCollected(): Boolean = _collectState == "1"

    /**
     * Passed only when the status string equals "2"; any other code, including the empty default,
     * returns false.
     */
    fun isPassed(): Boolean = state == "2"

}
