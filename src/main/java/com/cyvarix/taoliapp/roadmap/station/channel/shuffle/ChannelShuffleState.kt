/*
 * Holds an immutable snapshot of a channel shuffle screen: the episode, its letters, stem and
 * option cursors, and the chosen and flowing characters. Updates come from copying the class.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity

data class ChannelShuffleState(
    val type: Int = 0,
    val episode: RxChannelEpisodeEntity? = null,
    val letters: List<RxChannelLetterEntity> = emptyList(),

    val stemIndex: Int = 0,
    val stemLetters: List<RxChannelLetterEntity> = mutableListOf(),

    val optionIndex: Int = 0,
    val optionChars: List<String> = emptyList(),
    val optionAnswerChars: List<String> = emptyList(),
    val selectedRightChars: List<String> = mutableListOf(),
    val rightIndex: Int = 0,

    val flowChars: List<String> = mutableListOf(),

    val stemLettersHandler: Int = 0,

    val mergeType: Int = 0,

    val isSortMode: Boolean = false,
) {
    /**
     * Returns the handler value plus one without changing this state, so a caller must copy it in.
     * For example, a handler of 4 gives 5.
     */
    fun getNextStemLettersHandler(): Int {
        return stemLettersHandler + 1
    }
}
