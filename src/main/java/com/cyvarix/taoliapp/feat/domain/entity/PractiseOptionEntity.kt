package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Option of a practise question; several fields are renamed from their JSON keys via
 * SerializedName, so the Kotlin name differs from the wire name.
 */
data class PractiseOptionEntity(

    val id: Long,
    val questionId: Long,
    val sort: Int,
    val remark: String?,
    val audioUrl: String?,

    @SerializedName("content")
    val contentElements: List<PractiseElementEntity>,
    val contentText: String,
    @SerializedName("wordExplain")
    val contentAnnotations: List<PractiseAnnotationEntity>,
    val prefix: String?,
    val suffix: String?,
    val wordId: Long,
    @SerializedName("pinyin")
    val wordSpell: String?,
    val word: String?,
    @SerializedName("wordSoundId")
    val wordAnnotationId: Long?
) {

    // Tag of the first child of the first content element, or empty
    fun getContentTag() = contentElements.firstOrNull()?.children?.firstOrNull()?.tag ?: ""

    // Value of the first child of the first content element, or empty
    fun getContentValue() = contentElements.firstOrNull()?.children?.firstOrNull()?.value ?: ""
}
