/*
 * An immutable snapshot of the write step's data. Every field has a default, so the no-argument
 * constructor gives an empty, not-ready, hidden state, and updates go through copy.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.write

import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity

data class StrokeLessonStepWriteState(
    val type: Int = 0,
    val strokes: List<WordStrokeEntity> = emptyList(),
    val selectedIndex: Int = 0,
    val isReady: Boolean = false,
    val isVisible: Boolean = false,
    val hanziMatt: HanziMattEntity = HanziMattEntity(),
    val state: Int = 0,
    val isEmptyData: Boolean = false
)
