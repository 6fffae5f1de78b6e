/*
 * Holds one immutable snapshot of the station intro screen: the station, chapter and grade ids,
 * the episodes, the fetched rows and the current position. The derived getters read items and
 * subtract the header-row count, so the indices they return address the rows after the headers,
 * with -1 for none.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.mapper.GradeUtils

data class StationIntroState(
    val loading: Boolean = false,
    val stationId: String = "",
    val stationIndex: Int = 0,
    val chapterId: String = "",
    val gradeId: String = "",
    val gradeLevel: Int = 1,
    val videoId: String = "",
    val autoPlay: Boolean = false,
    val completed: Boolean = false,
    val reportId: String = "",
    val studyState: Int = 0,
    val episodes: List<RxChannelEpisodeEntity> = emptyList(),
    val itemsFetchState: LceFetchState<Long> = LceFetchState.Init,
    val items: List<StationIntroItem> = emptyList(),
    val currentIndex: Int = 0,
    val lessonCount: Int = -1,
    val lessonOrderDesc: String = "",
    val thirdPartFloatEntry: ThirdPartFloatEntryUiState? = null,
    // the view model's version: free or coin-bought station, study opened, promo switch, the one row to refresh
    val free: Boolean = false,
    val coinPurchased: Boolean = false,
    val defaultDialog: Boolean = false,
    val promoEnabled: Boolean = false,
    val itemChangedPosition: Int = -1,
    val itemsHandler: Int = 0,
) {
    val headerCount: Int
        get() = items.count { it.isHeaderType }

    val headerOffset: Int
        get() = headerCount

    /**
     * Not clamped, so at the last row it points one past the end.
     */
    val nextIndex: Int
        get() = currentIndex + 1

    /** 最后一个可学习词项在可见列表中的下标；无词项返回 -1 */
    val lastVisibleIndex: Int
        get() = items.indexOfLast { it.isWordType && it.isWordStudyEnable }
            .let { if (it != -1) it - headerCount else -1 }

    /** 可见条目数（不含 Header 项），为负时返回 -1 */
    val visibleItemCount: Int
        get() = (items.size - headerCount).takeIf { it >= 0 } ?: -1

    /**
     * With 5 rows of which 2 are headers, visibleItemCount is 3 and this is 2. With no rows it is
     * -1.
     */
    val lastItemIndex: Int
        get() = visibleItemCount - 1

    /**
     * studyState 为 0 或 1 时视为待学习。
     */
    val isStudyPending: Boolean
        get() = studyState == 0 || studyState == 1

    fun getGradeLabel(): String = GradeUtils.getGradeName(gradeLevel)

    /**
     * Looks for the first word row that can be studied. For rows H, H, disabled word, enabled
     * word, it finds index 3 and returns 3 - 2 = 1.
     */
    val firstWordPosition: Int
        get() = items.indexOfFirst {
            it.isWordType && it.isWordStudyEnable
        }.let { if (it != -1) it - headerCount else -1 }

    /**
     * Only studyState and items appear in the string; the other fields are left out.
     */
    override fun toString(): String = "StationIntroState(studyState=$studyState, items=$items, )"
}
