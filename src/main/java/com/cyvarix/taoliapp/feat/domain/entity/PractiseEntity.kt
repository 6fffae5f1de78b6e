/*
 * Holds one practice question as Gson maps it from JSON, and works out which stem media to show.
 * getStemAudioUrl and getStemImgUrlCompat pick a URL from the explicit fields or from the children
 * of the content elements, depending on stemType. getStemTypeCompat calls getStemAudioUrl to infer
 * a type when stemType is null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName

data class PractiseEntity(
    val id: Long,
    val type: Int,
    @SerializedName("subjectCode")
    val subjectType: String,
    val subjectName: String,
    @SerializedName("questionCode")
    val questionType: String,
    @SerializedName("questionName")
    val questionTypeName: String,
    @SerializedName("singleType")
    val questionSingleType: Int?,
    @SerializedName("answerRemind")
    val questionTitle: String,
    @SerializedName("answerStatus")
    val answerStatus: Int = 2,
    val stemType: Int?,
    @SerializedName("imageUrl")
    val stemImgUrl: String?,
    @SerializedName("questionAudios")
    val stemAudios: List<PractiseAudioEntity>?,
    @SerializedName("content")
    val stemContentElements: List<PractiseElementEntity>,
    @SerializedName("contentText")
    val stemContentText: String,
    @SerializedName("contentTextEn")
    val stemContentTextEn: String,
    @SerializedName("wordExplain")
    val stemContentAnnotations: List<PractiseAnnotationEntity>,
    @SerializedName("optionList")
    val options: List<PractiseOptionEntity>,
    @SerializedName("answerList")
    val answers: List<PractiseAnswerEntity>,
    @SerializedName("titleText")
    val groupTitle: String?,
    @SerializedName("order")
    val groupOrder: Int?,
    @SerializedName("ids")
    val groupIds: List<Long>?,
    @SerializedName("title")
    val groupTitles: List<String>?,
    @SerializedName("preparationTime")
    val prepareDuration: Int?,
    @SerializedName("recordingTime")
    val recordDuration: Int?,
    val pid: Long?,
    val status: Int?,
    val statusName: String?,
    val useType: List<String>?,
    val useTypeName: List<String>?
) {
    fun getStemAudioUrl(): String {
        // Starts from the first stemAudios entry's url, or "" when the list is null or empty or
        // that url is null.
        var audioUrl = stemAudios?.firstOrNull()?.url ?: ""
        // A null stemType is not 3, so the elements are scanned for it too.
        if (stemType != 3) {
            // The last non-blank audio child element overrides the first audio entry
            var audioElementUrl: String? = null
            // Only the children of each element are checked, never the elements themselves.
            // Children with a null or blank value are skipped, so they never clear an earlier
            // match.
            stemContentElements.forEach {
                it.children?.forEach { inner ->
                    if (inner.tag == "audio") {
                        val audioSrcAttrValue = inner.value
                        if (audioSrcAttrValue != null && audioSrcAttrValue.isNotBlank()) {
                            audioElementUrl = inner.value
                        }
                    }
                }
            }
            audioElementUrl?.let { audioUrl = it }
        }
        return audioUrl
    }

    fun getStemAudioText(): String {
        // Takes the text of the first audio entry only; a null list, an empty list or null text
        // all give "".
        return stemAudios?.firstOrNull()?.audioText ?: ""
    }

    fun getStemImgUrlCompat(): String {
        var stemImage = stemImgUrl ?: ""
        var imgElementUrl: String? = null
        // The scan works as in getStemAudioUrl: the last non-blank img child wins, e.g. children
        // "a" then "b" give "b".
        stemContentElements.forEach {
            it.children?.forEach { inner ->
                if (inner.tag == "img") {
                    val imgSrcAttrValue = inner.value
                    if (imgSrcAttrValue != null && imgSrcAttrValue.isNotBlank()) {
                        imgElementUrl = inner.value
                    }
                }
            }
        }
        // Type 1 keeps stemImgUrl and uses the element image only when stemImgUrl is blank. Any
        // other type, including null, lets the element image replace it.
        if (stemType == 1) {
            if (stemImage.isBlank()) {
                stemImage = imgElementUrl ?: ""
            }
        } else {
            imgElementUrl?.let { stemImage = it }
        }
        return stemImage
    }

    fun getStemTypeCompat(): Int {
        // A stored stemType always wins. Otherwise an "oral" question with a non-blank audio URL,
        // from either source, gives 5, and everything else gives 2.
        return stemType ?: if (questionType == "oral" && getStemAudioUrl().isNotBlank()) {
            5
        } else 2
    }
}
