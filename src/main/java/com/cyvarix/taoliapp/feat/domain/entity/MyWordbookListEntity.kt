/*
 * Holds one wordbook entry from a list response, filled by Gson through the serialized names;
 * every field has a default, so an absent key gives zero or an empty string.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class MyWordbookListEntity(
    @SerializedName("completes") val completes: Int = 0,
    @SerializedName("coverImg") val coverImg: String = "",
    @SerializedName("describes") val describes: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("introduce") val introduce: String = "",
    @SerializedName("learnedWords") val studiedWordCount: Int = 0,
    @SerializedName("studyStatus") val studyStatus: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("typeName") val typeName: String = "",
    @SerializedName("words") val words: Int = 0
) : IProguard {
    /**
     * Only the exact string "1" counts as studying; an empty or any other status is false.
     */
    fun isStudying() = studyStatus == "1"
}
