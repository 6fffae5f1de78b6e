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
    return VideoEntity(
        playlist = if (simulatePlaylist) {
            listOf(VideoEntity(), VideoEntity())
        } else {
            emptyList()
        },
        // All five sentences share the same text and differ only in their id, from "1" to "5".
        captions = listOf(
            SimulateSentenceEntity(1),
            SimulateSentenceEntity(2),
            SimulateSentenceEntity(3),
            SimulateSentenceEntity(4),
            SimulateSentenceEntity(5)
        )
    )
}

fun SimulateSentenceEntity(index: Int): SentenceCapEntity {
    return SentenceCapEntity(
        id = index.toString(),
        // Each '|' marks a segment boundary, giving four segments in both pinyin and hanzi, and
        // these must line up with each other.
        pinyinJoin = "duìwǒláishuō，nǐshì|shìjièshàng|dúyīwúèr|de",
        hanziJoin = "对我来说，你是|世界上|独一无二|的",
        translatedText = "For me, you’re unique in all the world For me"
    )
}

/**
 * Returns one inner list per '|' segment of the sample sentence, in order. For example, the first
 * list holds seven entries for "对我来说，你是", including the comma.
 */
fun SimulateSegmentEvaluateEntity(): List<List<CharEvaluateEntity>> {
    val sentences = mutableListOf<List<CharEvaluateEntity>>()
    sentences += mutableListOf(
        CharEvaluateEntity("duì", "对", _scoreGradeStr = "1"),
        CharEvaluateEntity("wǒ", "我", _scoreGradeStr = "2"),
        CharEvaluateEntity("lái", "来", _scoreGradeStr = "2"),
        CharEvaluateEntity("shuō", "说", _scoreGradeStr = "3"),
        CharEvaluateEntity("，", "，", _scoreGradeStr = "2"),
        CharEvaluateEntity("nǐ", "你", _scoreGradeStr = "2"),
        CharEvaluateEntity("shì", "是", _scoreGradeStr = "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("shì", "世", _scoreGradeStr = "3"),
        CharEvaluateEntity("jiè", "界", _scoreGradeStr = "1"),
        CharEvaluateEntity("shàng", "上", _scoreGradeStr = "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("dú", "独", _scoreGradeStr = "2"),
        CharEvaluateEntity("yī", "一", _scoreGradeStr = "3"),
        CharEvaluateEntity("wú", "无", _scoreGradeStr = "1"),
        CharEvaluateEntity("èr", "二", _scoreGradeStr = "2")
    )
    sentences += mutableListOf(
        CharEvaluateEntity("de", "的", _scoreGradeStr = "3")
    )
    return sentences
}

fun SimulateDubResult(): DubResult {
    // The result keeps the rank; its score, growth and coin stay at their defaults.
    return DubResult(rank = 55.0)
}
