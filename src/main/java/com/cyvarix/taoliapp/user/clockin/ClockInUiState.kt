/*
 * Sealed set of UI signals for the streak screen. It covers bare phases such as loading,
 * refreshing, error, retry and dismiss, plus events carrying a month, a toggle flag, a clicked
 * task, or a selected index with its month.
 */
package com.cyvarix.taoliapp.user.clockin

import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity
import java.time.YearMonth

sealed class ClockInUiState {

    object UiLoading : ClockInUiState()
    object UiIdle : ClockInUiState()
    class UiMonth(val yearMonth: YearMonth) : ClockInUiState()
    /**
     * If no value is passed, enabled is false.
     */
    class UiToggle(val enabled: Boolean = false) : ClockInUiState()
    object UiRefreshing : ClockInUiState()

    class UiTaskClick(val task: TaskEntity) : ClockInUiState()

    object UiError : ClockInUiState()
    object UiSuccess : ClockInUiState()
    object UiRetry : ClockInUiState()
    object UiDismiss : ClockInUiState()

    class UiMonthSelected(val index: Int, val yearMonth: YearMonth) : ClockInUiState()

}
