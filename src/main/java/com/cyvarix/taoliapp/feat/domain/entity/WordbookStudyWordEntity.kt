/*
 * Carries one word of a wordbook study session as Gson reads it from JSON, pairing its text,
 * spelling and explanations with stroke answers, example sentences and recording data. Every
 * parameter has a default, so Kotlin emits a no-argument constructor and keys absent from the JSON
 * keep these defaults.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Status and collect flags stay raw strings here; from has no SerializedName, so Gson's default
 * naming matches it by its own name.
 */
data class WordbookStudyWordEntity(
  @SerializedName("audioUri")
  val audioUri: String = "",
  @SerializedName("explanationEn")
  val explanationEn: String = "",
  @SerializedName("explanationZh")
  val explanationZh: String = "",
  @SerializedName("explanationUrl")
  val explanationUrl: String = "",
  @SerializedName("id")
  val id: String = "",
  @SerializedName("isCollect")
  val isCollect: String = "",
  @SerializedName("spell")
  val spell: String = "",
  @SerializedName("status")
  val status: String = "",
  @SerializedName("word")
  val word: String = "",
  @SerializedName("wordId")
  val wordId: String = "",
  @SerializedName("wordStrokes")
  val wordStrokes: List<WordStrokeEntity>? = listOf(), //笔顺答案
  @SerializedName("soundRecordingUrl")
  val soundRecordingUrl: String? = null, // 音频地址
  @SerializedName("soundRecordScore")
  val soundRecordScore: Int = 0,
  @SerializedName("realSoundUrl")
  val realSoundUrl: String = "", // 音频地址
  val from: String = "",
  @SerializedName("exampleSentences") // 例句
  val exampleSentences: List<ExampleSentence>? = listOf()
) : IProguard {

}
