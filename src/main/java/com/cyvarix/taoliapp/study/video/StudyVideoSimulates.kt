package com.cyvarix.taoliapp.study.video

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.study.video.dubber.DubResult

/**
 * Builds a sample video with five sentences, plus two empty playlist entries unless
 * simulatePlaylist is false.
 */
fun SimulateVideoEntity(simulatePlaylist: Boolean = true): VideoEntity {
    return VideoEntity().apply {
        playlist = if (simulatePlaylist) {
            listOf(VideoEntity(), VideoEntity())
        } else {
            emptyList()
        }
        // All five sentences share the same text and differ only in index_name, from "1" to "5".
        sentences = listOf(
            SimulateSentenceEntity(1),
            SimulateSentenceEntity(2),
            SimulateSentenceEntity(3),
            SimulateSentenceEntity(4),
            SimulateSentenceEntity(5)
        )
    }
}

fun SimulateSentenceEntity(index: Int): SentenceCapEntity {
    return SentenceCapEntity().apply {
        index_name = index.toString()
        // Each '|' marks a segment boundary, giving four segments in both pinyin and cn, and these
        // must line up with each other.
        pinyin = "duìwǒláishuō，nǐshì|shìjièshàng|dúyīwúèr|de"
        cn = "对我来说，你是|世界上|独一无二|的"
        en = "For me, you’re unique in all the world For me"
    }
}

/**
 * Returns one inner list per '|' segment of the sample sentence, in order. For example, the first
 * list holds seven entries for "对我来说，你是", including the comma.
 */
fun SimulateSegmentEvaluateEntity(): List<List<CharEvaluateEntity>> {
    val sentences = mutableListOf<List<CharEvaluateEntity>>()
    sentences += mutableListOf(
        CharEvaluateEntity("duì", "对", "1"),
        CharEvaluateEntity("wǒ", "我", "2"),
        CharEvaluateEntity("lái", "来", "2"),
        CharEvaluateEntity("shuō", "说", "3"),
        CharEvaluateEntity("，", "，", "2"),
        CharEvaluateEntity("nǐ", "你", "2"),
        CharEvaluateEntity("shì", "是", "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("shì", "世", "3"),
        CharEvaluateEntity("jiè", "界", "1"),
        CharEvaluateEntity("shàng", "上", "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("dú", "独", "2"),
        CharEvaluateEntity("yī", "一", "3"),
        CharEvaluateEntity("wú", "无", "1"),
        CharEvaluateEntity("èr", "二", "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("de", "的", "3")
    )
    return sentences
}

fun SimulateDubResult(): DubResult {
    return DubResult().apply {
        rank = 55
        neterr = 10
        accuracy_rate = 66.6
        sentence_count = 20
    }
}
