/*
 * Builds a fixed list of three caption entries. Each entry has start and end times and pinyin,
 * hanzi and translated text, with the text split by '|' into matching segments. This lets caption
 * display run without loaded data.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

/**
 * A new mutable list is built on every call, so callers can change it without affecting what later
 * calls return.
 */
fun SimulationCaptionList(): MutableList<SentenceCapEntity> {
    val list = mutableListOf<SentenceCapEntity>()
    // All three entries pass "0" as their first argument, and entries are added in start-time
    // order.
    list.add(
        SentenceCapEntity(
            "0",
            _startTime = "00:00:00.000",
            _endTime = "00:00:02.100",
            pinyinJoin = "wo shi|xiao a",
            hanziJoin = "我是|小阿",
            translatedText = "I'm | Xiao a"
        )
    )
    list.add(
        SentenceCapEntity(
            "0",
            _startTime = "00:00:02:200",
            _endTime = "00:00:04.100",
            pinyinJoin = "wo shi|xiao ming",
            hanziJoin = "我是|小明",
            translatedText = "I'm | Xiao ming"
        )
    )
    list.add(
        SentenceCapEntity(
            "0",
            _startTime = "00:00:05:300",
            _endTime = "00:00:06.100",
            pinyinJoin = "wo shi|xiao hei",
            hanziJoin = "我是|小黑",
            translatedText = "I'm | Xiao hei"
        )
    )
    return list
}
