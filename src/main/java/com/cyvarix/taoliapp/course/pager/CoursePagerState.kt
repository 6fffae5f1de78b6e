/*
 * Immutable UI state for the course pager: the selected top tab name, one optional float-entry UI
 * state per tab (roadmap, AI course, region) and an integer handler field. getCurrentEntry picks
 * the float entry matching topTabName, so consumers read one entry instead of switching on the tab
 * themselves.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

/**
 * 课程Tab Pager的统一的状态数据类
 * @param topTabName 顶部tab名称(路线图、AI课程)
 */
data class CoursePagerState(
    val topTabName: String = "",
    val roadmapThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
    val oralThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
    val regionThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null,
    val thirdPartFloatEntryUiStateHandler: Int = 0
) {

    /**
     * 根据当前topTabName返回对应的tab的浮窗信息
     */
    fun getCurrentEntry(): ThirdPartEntryEntity? {
        // Uses the same tab name strings as TopTabCodes. The default empty name and any unknown
        // name give null, as does a known tab whose UI state is still null.
        return when (topTabName) {
            "roadmap" -> roadmapThirdPartFloatEntryUiState?.entry
            "ai_course" -> oralThirdPartFloatEntryUiState?.entry
            "region" -> regionThirdPartFloatEntryUiState?.entry
            else -> null
        }
    }

    override fun toString(): String {
        return "CoursePagerState(topTabName=$topTabName, roadmapThirdPartFloatEntryUiState=$roadmapThirdPartFloatEntryUiState, oralThirdPartFloatEntryUiState=$oralThirdPartFloatEntryUiState, regionThirdPartFloatEntryUiState=$regionThirdPartFloatEntryUiState, thirdPartFloatEntryUiStateHandler=$thirdPartFloatEntryUiStateHandler)"
    }
}
