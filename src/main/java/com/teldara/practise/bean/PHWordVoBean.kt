/*
 * Holds a word with three optional breakdowns of it; Gson maps each breakdown from the JSON key
 * named in its SerializedName annotation.
 */
package com.teldara.practise.bean

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.feat.domain.entity.Assemble
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * word is typed Any, so its shape is left open; the three lists default to empty rather than null,
 * but they stay nullable, so a JSON null can still set them to null.
 */
data class PHWordVoBean(
    var word: Any? = null,
    //拆缀
    @SerializedName("sliceWord")
    val sliceWord: List<WordStrokeEntity>? = emptyList(),
    //拆分
    @SerializedName("splitWord")
    val splitWord: List<RxChannelLetterEntity>? = emptyList(),
    //组合
    @SerializedName("assemble")
    var assemble: List<Assemble>? = emptyList()
) : IProguard
