package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 消息体
 */
data class MessageData(
    @SerializedName("SpeakStatus")
    var speakStatus: Int? = null,
    @SerializedName("MessageId")
    var messageId: String? = null,
    @SerializedName("UserId")
    var userId: String? = null,
    @SerializedName("Text")
    var text: String? = null,
    var flowText: String? = null,
    @SerializedName("StartFlag")
    var isStartFlag: Boolean? = null,
    @SerializedName("EndFlag")
    var isEndFlag: Boolean? = null,

    @SerializedName("ASR")
    var asr: Int? = null,
    @SerializedName("CustomPrompt")
    var customPrompt: Int? = null,
    @SerializedName("LLMFirstToken")
    var lLMFirstToken: Int? = null,
    @SerializedName("TTSFirstAudio")
    var tTSFirstAudio: Int? = null,
    @SerializedName("LLMFirstSentence")
    var lLMFirstSentence: Int? = null,
    @SerializedName("TTSFirstSentence")
    var tTSFirstSentence: Int? = null,

    ) : IProguard
