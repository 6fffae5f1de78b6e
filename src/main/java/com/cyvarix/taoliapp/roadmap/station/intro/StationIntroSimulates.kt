/*
 * Builds a fixed sample station intro entity from hardcoded values. The public builder fills in
 * the intro fields and a four-word list by alternating two private word builders. Each word
 * builder stamps the given id onto its word and splits the word into per-character letter entries,
 * each with its pinyin broken into parts.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity

/**
 * Words alternate with ids 1 to 4. Each builder appends the id to its text, so repeated words stay
 * distinct: the two hello words read 你好-1 and 你好-3.
 */
fun SimulateStationIntroEntity() =
    StationIntroEntity(
        levelId = "",
        title = "It is hard to say “Hello” in China",
        coverUrl = "https://i.328888.xyz/2023/03/23/iZmuHa.png",
        avatarUrls = listOf(
            "https://cdn.sample.example/avatar/sample.png",
            "https://cdn.sample.example/avatar/sample.png",
            "https://cdn.sample.example/avatar/sample.png"
        ),
        completedCount = 777,
        words = listOf(
            HelloWordEntity(1),
            WorldWordEntity(2),
            HelloWordEntity(3),
            WorldWordEntity(4)
        )
    )

/**
 * The letter pinyins join to form the word pinyin, so nǐ plus hǎo gives nǐhǎo. Each letter's
 * pinyinChars splits its syllable into an initial and the rest.
 */
private fun HelloWordEntity(id: Long): RxChannelWordEntity {
    return RxChannelWordEntity(
        id = id,
        pinyin = "nǐhǎo",
        text = "你好-${id}",
        explainEn = "Hello",
        audioUrl = "abc",
        letters = listOf(
            RxChannelLetterEntity(
                pinyin = "nǐ",
                pinyinChars = listOf("n", "ǐ"),
                text = "你",
                audioUrl = "abc",
            ),
            RxChannelLetterEntity(
                pinyin = "hǎo",
                pinyinChars = listOf("h", "ǎo"),
                text = "好",
                audioUrl = "abc",
            )
        )
    )
}

/**
 * Same shape as the hello builder, with sh and j as the initials, so shì and jiè join to give
 * shìjiè.
 */
private fun WorldWordEntity(id: Long): RxChannelWordEntity {
    return RxChannelWordEntity(
        id = id,
        pinyin = "shìjiè",
        text = "世界-${id}",
        explainEn = "World",
        audioUrl = "abc",
        letters = listOf(
            RxChannelLetterEntity(
                pinyin = "shì",
                pinyinChars = listOf("sh", "ì"),
                text = "世",
                audioUrl = "abc",
            ),
            RxChannelLetterEntity(
                pinyin = "jiè",
                pinyinChars = listOf("j", "iè"),
                text = "界",
                audioUrl = "abc",
            )
        )
    )
}
