/*
 * Holds progress through a merge episode: its letters, the revealed stem letters, the current stem
 * and option positions, and the option characters, plus a counter that each update bumps.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.merge

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity

data class ChannelMergeState(
    val episode: RxChannelEpisodeEntity? = null,
    val letters: List<RxChannelLetterEntity> = emptyList(),
    val stemIndex: Int = 0,
    val stemLetters: MutableList<RxChannelLetterEntity> = mutableListOf<RxChannelLetterEntity>(),
    val stemLettersHandler: Int = 0,
    val optionIndex: Int = 0,
    val optionChars: List<String> = emptyList()
) {
    /**
     * Characters left after the current one in the current stem letter, or -1 if there is none; 4
     * chars at charIndex 1 gives 2.
     */
    val stemPinyinRemaining : Int get() {
        val item = stemLetters.getOrNull(stemIndex)
        return if(item != null) {
            item.pinyinChars.lastIndex - item.charIndex
        } else {
            -1
        }
    }

    val nextStemHandler: Int get() = stemLettersHandler + 1
}
