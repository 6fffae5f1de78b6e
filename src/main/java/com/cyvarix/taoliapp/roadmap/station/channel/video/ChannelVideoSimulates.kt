package com.cyvarix.taoliapp.roadmap.station.channel.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

/**
 * Sample captions used only when simulateCaptions is on; every entry shares id "0", so ids cannot
 * tell them apart.
 */
fun SimulationChannelCaptions() = listOf(
    SentenceCapEntity(
        "0",
        beginTime = "00:00:00.000",
        endTime = "00:00:02.100",
        textWithPinyin = "wo shi|xiao a",
        textWithPinyinCn = "我是|小阿",
        textEn = "I'm | Xiao a",
    ),
    SentenceCapEntity(
        "0",
        beginTime = "00:00:02:200",
        endTime = "00:00:04.100",
        textWithPinyin = "wo shi|xiao ming",
        textWithPinyinCn = "我是|小明",
        textEn = "I'm | Xiao ming",
    ),
    SentenceCapEntity(
        "0",
        beginTime = "00:00:05:300",
        endTime = "00:00:06.100",
        textWithPinyin = "wo shi|xiao hei",
        textWithPinyinCn = "我是|小黑",
        textEn = "I'm | Xiao hei",
    ),
)
