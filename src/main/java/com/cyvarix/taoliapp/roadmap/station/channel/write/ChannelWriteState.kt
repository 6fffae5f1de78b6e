/*
 * Immutable snapshot of the handwriting screen, replaced through copy on every change.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.write

import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity

/**
 * The view model sets state to 4 after a load or reset, 2 on replay or retry, 5 on finish, and 0
 * when a fetch fails.
 */
data class ChannelWriteState(
    val type: Int = 0,
    val strokes: List<WordStrokeEntity> = emptyList(),
    val selectIndex: Int = 0,
    val isReady: Boolean = false,
    val isVisible: Boolean = false,
    val hanziMatt: HanziMattEntity = HanziMattEntity(),
    val state: Int = 0,
    val isEmptyData: Boolean = false
)
