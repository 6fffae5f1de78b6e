/*
 * Builds a fixed list of three sample caption entries, each with id "0" and start and end times as
 * timestamp strings.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

/**
 * In each entry, pinyinJoin, hanziJoin and translatedText hold the same number of '|'-separated
 * segments (two here), so segment i of one field lines up with segment i of the others.
 */
fun SimulationChannelCaptions() = listOf(
    SentenceCapEntity(
        "0",
        _startTime = "00:00:00.000",
        _endTime = "00:00:02.100",
        pinyinJoin = "wo shi|xiao a",
        hanziJoin = "我是|小阿",
        translatedText = "I'm | Xiao a",
    ),
    SentenceCapEntity(
        "0",
        _startTime = "00:00:02:200",
        _endTime = "00:00:04.100",
        pinyinJoin = "wo shi|xiao ming",
        hanziJoin = "我是|小明",
        translatedText = "I'm | Xiao ming",
    ),
    SentenceCapEntity(
        "0",
        _startTime = "00:00:05:300",
        _endTime = "00:00:06.100",
        pinyinJoin = "wo shi|xiao hei",
        hanziJoin = "我是|小黑",
        translatedText = "I'm | Xiao hei",
    ),
)
