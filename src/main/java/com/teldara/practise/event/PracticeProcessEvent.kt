package com.teldara.practise.event

import com.teldara.practise.enums.PracticeProcessState

/**
 * 练习进度
 */
data class PracticeProcessEvent(
    val state: PracticeProcessState = PracticeProcessState.STATE_UNKNOWN
)
