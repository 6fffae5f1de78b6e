/*
 * Holds one practice question read from JSON by Gson, where the SerializedName annotations map
 * server keys to these properties. Its helper methods turn loosely filled stem data into values
 * that are safe to use. They scan the children of stemContentElements for "audio", "img" and
 * "blank" tags, then fall back to the flat fields such as stemAudios, stemImgUrl and
 * stemContentText. The remaining methods classify the question by its questionType code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 获取题目
 *
 * @property id           题目ID
 * @property type         题目类型，1：题型题，2：考试题
 * @property subjectType  题目类型code
 * @property subjectName  题目类型名称
 * @property questionType 题型code
 * @property questionSingleType 选择题型，0单选，1多选；题型为 single 时生效
 * @property questionTypeName 题型名称
 * @property answerStatus   答题状态，1正确，2错误；未传或为空（多选漏选）时按错误处理
 * @property stemType 题干内容类型，1：图片，2：文本，3：语音
 * @property stemAudios 题干语音列表
 * @property stemContentText 题干文字内容
 * @property stemContentTextEn 题干文字内容（英文）
 * @property stemImgUrl 题干图片地址
 * @property stemContentElements 题干内容
 * @property options 选项内容
 * @property answers 选项答题内容
 * @property groupTitle 题目分组信息标题
 * @property groupOrder 题目分组中题目顺序
 * @property groupIds 题目分组ID
 * @property groupTitles 题目分组标题列表
 */
data class PracticeEntity(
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
    val questionTitle: String?,
    @SerializedName("answerStatus")
    val _answerStatus: Int? = 2, //未传时按答错处理
    val stemType: Int?,
    @SerializedName("imageUrl")
    val stemImgUrl: String?,
    @SerializedName("questionAudios")
    val stemAudios: List<PracticeAudioEntity>?,
    @SerializedName("content")
    val stemContentElements: List<PracticeElementEntity>,
    @SerializedName("contentText")
    val stemContentText: String,
    @SerializedName("contentTextEn")
    val stemContentTextEn: String?,
    @SerializedName("wordExplain")
    val _stemContentAnnotations: List<PracticeAnnotationEntity>?,
    @SerializedName("optionList")
    val options: List<PracticeOptionEntity>,
    @SerializedName("leftOptList")
    val leftOptions: List<PracticeOptionEntity>? = null, //连线题的问题列表
    @SerializedName("rightOptList")
    val rightOptions: List<PracticeOptionEntity>? = null, //连线题的选项列表
    @SerializedName("answerList")
    val answers: List<PracticeAnswerEntity>,
    @SerializedName("titleText")
    val groupTitle: String?,
    @SerializedName("order")
    val groupOrder: Int?,
    @SerializedName("ids")
    val groupIds: List<Long>?,
    @SerializedName("title")
    val groupTitles: List<String>?,
    @SerializedName("preparationTime")
    val prepareDuration: Int?,//准备时间
    @SerializedName("recordingTime")
    val recordDuration: Int?,//答题时间
    val pid:Long?,//练习ID
    val status: Int?,//状态
    val statusName: String?,//状态名字
    val useType: List<String>?,//连线题类型
    val useTypeName: List<String>?//连线名字
) : IProguard {

    /* Gson skips the constructor's default, so a missing status is read as wrong (2) here */
    val answerStatus: Int
        get() = _answerStatus ?: 2

    // When wordExplain is absent this returns an empty list, so callers can iterate without a null
    // check.
    fun getStemContentAnnotations(): List<PracticeAnnotationEntity> {
        return _stemContentAnnotations ?: emptyList()
    }

    /* 有语音内容时，以audioText内容为准 */
    fun getStemAudioText(): String {
        // Only the first audio entry is read; a null list, an empty list or a null audioText each
        // give "".
        return stemAudios?.firstOrNull()?.audioText ?: ""
    }

    /* 获取音频 */
    fun getStemAudioUrl(): String {
        // Starts from the first stemAudios url; when stemType is 3 this value is returned
        // unchanged.
        var ret = stemAudios?.firstOrNull()?.url ?: ""
        val elements = this.stemContentElements
        if (stemType != 3) {
            var contentAudioUrl: String? = null
            // Every child of every element is scanned and each match overwrites the last, so the
            // last non-blank "audio" value wins; for example, two audio tags give the second one's
            // value.
            elements.forEach { element ->
                element.children?.forEach { entity ->
                    if (entity.tag == "audio" && !entity.value.isNullOrBlank()) {
                        contentAudioUrl = entity.value
                    }
                }
            }
            // An audio tag found in the content replaces the stemAudios url even when that url is
            // non-blank.
            if (contentAudioUrl != null) {
                ret = contentAudioUrl ?: ""
            }
        }
        return ret
    }

    fun getStemContentTextCompat(): String {
        val sb = StringBuilder()
        (stemContentElements.firstOrNull()?.children)?.forEach { entity ->
            if (entity.tag == "blank") {
                // A "blank" tag becomes the Ω character, marking the gap; for example, children
                // "我", blank, "学生" give "我Ω学生".
                sb.append("\u03a9")
            } else {
                entity.value?.takeIf { !it.isBlank() }?.trim()?.let { sb.append(it) }
            }
        }
        // Only the first element's children are read; if they yield only whitespace or nothing,
        // stemContentText is returned instead.
        return sb.toString().takeIf {
            !it.isBlank()
        } ?: this.stemContentText
    }

    fun getStemImgUrlCompat(): String {
        var imgUrl: String? = stemImgUrl ?: ""
        val elements = this.stemContentElements
        var contentImgUrl: String? = null
        // As with audio, the last non-blank "img" value across all elements wins.
        elements.forEach { element ->
            element.children?.forEach { entity ->
                if (entity.tag == "img" && !entity.value.isNullOrBlank()) {
                    contentImgUrl = entity.value
                }
            }
        }
        var ret = ""
        // For any stemType other than 1, including null, a content image takes priority; imgUrl
        // was defaulted to "", so when there is no content image the result is stemImgUrl or "".
        if (stemType != 1) {
            ret = (contentImgUrl ?: imgUrl ?: ret)
        } else {
            // For image stems a blank stemImgUrl is set to null so the content image can take
            // over; for example, " " with content "a.png" gives "a.png".
            if (imgUrl.isNullOrBlank()) {
                imgUrl = null
            }
            ret = (imgUrl ?: contentImgUrl ?: ret)
        }
        return ret
    }

    /**
     * 如果type有问题，按以下方式调整，判断题 666
     */
    fun getStemTypeCompat(): Int {
        // "judge" always returns 666 whatever stemType is; otherwise a non-null stemType is
        // returned as is.
        return when {
            questionType == "judge" -> {
                666
            }

            else -> (this.stemType ?: //stemType 为空时：排序题或带音频的跟读题为 5，其余为 2
            if (questionType == "sort" ||
                questionType == "oral" && this.getStemAudioUrl()
                    .isNotBlank()
            ) {
                // Because && binds tighter than ||, 5 covers every sort question but only those
                // oral questions whose getStemAudioUrl is non-blank.
                5
            } else {
                2
            })
        }
    }

    /** 连线题  */
    fun isMatchType(): Boolean {
        return questionType == "match"
    }

    /** 拼音书写题  */
    fun isNewType(): Boolean {
        return questionType == "pinyin_write_word"
    }

    /**
     * 是否属于根据题干作答的题型
     */
    fun isStemReplyType(): Boolean {
        // "match" and "pinyin_write_word" are not in this list, so those questions report false
        // here.
        return questionType == "single" ||
            questionType == "oral" ||
            questionType == "judge" ||
            questionType == "sort"
    }
}
