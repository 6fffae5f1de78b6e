/*
 * Immutable state for the write screen. Every field has a default, so WriteState() builds a
 * starting state, and changes are made with copy.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity

data class WriteState(
    val type: Int = 0,

    val hanziMatt: HanziMattEntity = HanziMattEntity(),

    val isReady: Boolean = false,

    val isVisible: Boolean = false,

    val state: Int = 0,

    val isEmptyData: Boolean = false,

    val requestId: String = "",

    val isAudioPlaying: Boolean = false,
)
