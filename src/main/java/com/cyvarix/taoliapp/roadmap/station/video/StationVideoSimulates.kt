package com.cyvarix.taoliapp.roadmap.station.video

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity

/**
 * Builds a fresh mutable list of three fixed captions on each call. Within each caption, "|"
 * splits en, zh and enWord into segments that line up by index.
 */
fun SimulationCaptionList(): MutableList<SentenceCapEntity> {
    val list = mutableListOf<SentenceCapEntity>()
    list.add(
        SentenceCapEntity(
            "0",
            bTime = "00:00:00.000",
            eTime = "00:00:02.100",
            en = "wo shi|xiao a",
            zh = "我是|小阿",
            enWord = "I'm | Xiao a"
        )
    )
    list.add(
        SentenceCapEntity(
            "0",
            bTime = "00:00:02:200",
            eTime = "00:00:04.100",
            en = "wo shi|xiao ming",
            zh = "我是|小明",
            enWord = "I'm | Xiao ming"
        )
    )
    list.add(
        SentenceCapEntity(
            "0",
            bTime = "00:00:05:300",
            eTime = "00:00:06.100",
            en = "wo shi|xiao hei",
            zh = "我是|小黑",
            enWord = "I'm | Xiao hei"
        )
    )
    return list
}
