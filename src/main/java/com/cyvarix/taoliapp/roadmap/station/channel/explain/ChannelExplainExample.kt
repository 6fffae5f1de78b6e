package com.cyvarix.taoliapp.roadmap.station.channel.explain

import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ChannelExplainExample(
    var word: String? = null,
    var pinyin: String? = null,
    var zh: String? = null,
    var en: String? = null,
    var wordExplain: List<WordExplain>? = emptyList(),
    var soundType: Int? = 0,
    var realSoundUrl: String? = ""
) : IProguard {

    // Only sound type 0 carries a playable URL; anything else yields an empty string.
    fun getSoundUrl(): String {
        if (soundType == 0) {
            // A null URL still maps to an empty string, so callers never receive null.
            return realSoundUrl ?: ""
        }
        return ""
    }
}
