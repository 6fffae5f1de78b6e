package com.cyvarix.taoliapp.roadmap.station.intro

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity

/**
 * Builds a sample station intro with fixed text, an empty station id and four alternating words.
 */
fun SimulateStationIntroEntity() =
    StationIntroEntity(
        stationId = "",
        stationTitle = "It is hard to say “Hello” in China",
        cover = "https://i.328888.xyz/2023/03/23/iZmuHa.png",
        studyUsers = listOf(
            "https://cdn.sample.example/avatar/sample.png",
            "https://cdn.sample.example/avatar/sample.png",
            "https://cdn.sample.example/avatar/sample.png"
        ),
        learnCount = 777,
        words = listOf(
            HelloWordEntity(1),
            WorldWordEntity(2),
            HelloWordEntity(3),
            WorldWordEntity(4)
        )
    )

/**
 * Builds a two-character word; the id is added to tocName so duplicate words still have distinct
 * names.
 */
private fun HelloWordEntity(id: Long): RxChannelWordEntity {
    return RxChannelWordEntity(
        tocId = id,
        pronounce = "nǐhǎo",
        tocName = "你好-${id}",
        translation = "Hello",
        videoSubtitle = "abc",
        letters = listOf(
            RxChannelLetterEntity(
                pronounce = "nǐ",
                tonePronounce = listOf("n", "ǐ"),
                translation = "你",
                videoSubtitle = "abc",
            ),
            RxChannelLetterEntity(
                pronounce = "hǎo",
                tonePronounce = listOf("h", "ǎo"),
                translation = "好",
                videoSubtitle = "abc",
            )
        )
    )
}

/**
 * Same shape as HelloWordEntity, with each letter's tonePronounce split into initial and final.
 */
private fun WorldWordEntity(id: Long): RxChannelWordEntity {
    return RxChannelWordEntity(
        tocId = id,
        pronounce = "shìjiè",
        tocName = "世界-${id}",
        translation = "World",
        videoSubtitle = "abc",
        letters = listOf(
            RxChannelLetterEntity(
                pronounce = "shì",
                tonePronounce = listOf("sh", "ì"),
                translation = "世",
                videoSubtitle = "abc",
            ),
            RxChannelLetterEntity(
                pronounce = "jiè",
                tonePronounce = listOf("j", "iè"),
                translation = "界",
                videoSubtitle = "abc",
            )
        )
    )
}
