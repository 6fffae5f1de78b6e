package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 显示的第三方元素 */
val ThirdPartFloatEntryUiStateProperty: (state: RoadmapState) -> ThirdPartFloatEntryUiState? =
    { it.thirdPartFloatEntry }
