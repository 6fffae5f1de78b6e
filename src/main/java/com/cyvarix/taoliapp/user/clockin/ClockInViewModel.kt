/*
 * Drives a monthly clock-in calendar: it requests one month's sign-in detail, turns the runs of
 * signed dates into a per-day marker map, and shows unclaimed rewards one dialog at a time. UI
 * actions arrive in process, which updates state, emits a one-shot effect or starts a request
 * through fetchApi. Reward claiming depends on takeRewardIndex: each successful claim advances it,
 * and showNextRewardDialog either shows the reward at that index or, once past the end, refetches
 * the month without reopening dialogs. The study-remind switch changes state before its request is
 * sent and restores the old value if the request fails.
 */
package com.cyvarix.taoliapp.user.clockin

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindEntity
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.feat.domain.entity.WebUrlEntity
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import app.net.fetchApi
import app.prefs.FestivalConfig
import util.StateFlagUtils

class ClockInViewModel :
    MviViewModel<ClockInState, ClockInRewardState, ClockInUiState>() {
    init {
        state = ClockInState()
    }

    /**
     * The month is sent as a "yyyy-MM" string. isUpdateDialog is false only when
     * showNextRewardDialog refetches after the last reward is taken, so the calendar refreshes
     * without reopening a reward dialog or the tip.
     */
    internal fun fetchClockInDetail(yearMonth: YearMonth, isUpdateDialog: Boolean = true) {
        val date = DateTimeFormatter.ofPattern("yyyy-MM").format(yearMonth)
        viewModelScope.fetchApi(
            {
                AppContainer.clockInApi.getClockInDetail(date)
            },
            {
                onSingleFallback { detail: ClockInDetailEntity ->
                    state = state.copy(
                        days = detail.days,
                        clockInDetail = detail,
                        dateMap = buildSignDateMap(detail),
                        yearMonth = yearMonth,
                        today = detail.today,
                        skinType = detail.getSkinType()
                    )
                    // A non-empty reward list always skips the tip branch, even when
                    // isUpdateDialog is false.
                    if (detail.rewardList.isNotEmpty()) {
                        if (isUpdateDialog) {
                            showNextRewardDialog()
                        }
                    } else {
                        // The tip appears at most once, because the FestivalConfig flag is set
                        // right after the effect and is checked on every later fetch.
                        if (isUpdateDialog && detail.getSkinType() == 1 && !FestivalConfig.isShownTipDialog) {
                            state = state.copy(nextRewardDays = detail.getNextRewardDays())
                            effect = ClockInRewardState.RewardNone
                            FestivalConfig.isShownTipDialog = true
                        }
                    }
                }
                onStart { showLoadingDialog() }
                // Runs on complete, whether the request succeeds or fails.
                onFinish { hideLoadingDialog() }
            }

        )


    }

    /**
     * Reads only the stored detail and takeRewardIndex, so it must run after fetchClockInDetail
     * has stored a detail.
     */
    private fun showNextRewardDialog() {
        val detail = state.clockInDetail ?: return
        val items = detail.rewardList ?: return
        val index = state.takeRewardIndex
        logInfo("handleNextRedDialog: index=$index")
        // With 2 rewards, index 2 means both were claimed, so the month is refetched. Index 0 with
        // an empty list means nothing was claimed, so nothing happens.
        if (index > items.lastIndex) {
            if (index != 0) {
                state.yearMonth?.let { fetchClockInDetail(it, isUpdateDialog = false) }
            }
            return
        } else {
            effect = ClockInRewardState.UntakenReward(items[index])
        }
    }

    /**
     * Each inner list is one run of consecutive signed dates. For runs [a] and [b, c, d], the map
     * is a→0, b→1, c→3, d→2. A two-day run gives only 1 and 2.
     */
    private fun buildSignDateMap(detail: ClockInDetailEntity): Map<LocalDate, Int> {
        val dateMap = mutableMapOf<LocalDate, Int>()
        // 0: single day, 1: first day of a run, 2: last day of a run, 3: day inside a run
        detail.signDates.ifEmpty { null }
            ?.forEach { items ->
                if (items.size == 1) {
                    dateMap[ClockInRender.parseDate(items[0])] = 0
                } else {
                    items.forEachIndexed { index, date ->
                        dateMap[ClockInRender.parseDate(date)] = when (index) {
                            0 -> 1
                            items.lastIndex -> 2
                            else -> 3
                        }
                    }
                }
            }
        return dateMap
    }

    override fun process(action: ClockInUiState) {
        // The base class sees every action before it is dispatched here.
        super.process(action)
        when (action) {
            is ClockInUiState.UiMonth -> {
                fetchClockInDetail(action.yearMonth)
            }

            is ClockInUiState.UiLoading -> {
                val today = YearMonth.now()
                // Offsets 0 to 3 give the current month and the three before it, newest first.
                val monthRange = (0 until 4).map { offset ->
                    today.minusMonths(offset.toLong())
                }
                effect = 
                    ClockInRewardState.RewardMonths(
                        yearMonths = monthRange,
                        monthCount = state.index
                    )
                
            }

            is ClockInUiState.UiRetry -> {
                effect = ClockInRewardState.RewardIndex(state.days)
            }

            is ClockInUiState.UiMonthSelected -> {
                // The index is saved before the fetch so that a later UiLoading reports it as
                // monthCount.
                state = state.copy(index = action.index)
                fetchClockInDetail(action.yearMonth)
            }

            is ClockInUiState.UiDismiss -> {
                effect = ClockInRewardState.RewardUrl(state.ruleUrl)
            }

            is ClockInUiState.UiRefreshing -> {
                val detail = state.clockInDetail ?: return
                val items = detail.rewardList ?: return
                val index = state.takeRewardIndex
                // If the index is past the list, getOrNull yields null and no request is made.
                items.getOrNull(index)?.let { item ->
                    viewModelScope.fetchApi(
                        {
                            AppContainer.clockInApi.getFestivalReward(item.recordId)
                        },
                        {
                            onSingleFallback { data: FestivalRewardEntity ->
                                effect = ClockInRewardState.FestivalReward(data)
                                // The index moves only on success, so a failed claim leaves the
                                // same reward to retry, and the next UiToggle shows the following
                                // reward.
                                state = state.copy(takeRewardIndex = index + 1)
                            }
                            onStart { showLoadingDialog() }
                            onFinish { hideLoadingDialog() }
                        }
                    )
                }
            }

            is ClockInUiState.UiToggle -> {
                showNextRewardDialog()
            }

            is ClockInUiState.UiIdle -> {
                viewModelScope.fetchApi(
                    {
                        AppContainer.operationRepository.getWebUrl("learn_sign_activity_rule")
                    },
                    {
                        onSingleFallback { link: WebUrlEntity ->
                            state = state.copy(ruleUrl = link.pageUrl)
                        }
                    }
                )
            }

            is ClockInUiState.UiSuccess -> {
                switchRemind()
            }

            is ClockInUiState.UiError -> {
                ClockInTracker.trackStudyRemindTimeClick()
                effect = ClockInRewardState.RewardClosed
            }

            is ClockInUiState.UiTaskClick -> {
                val task = action.task
                ClockInTracker.trackIxrotorCoinTaskClick(task.id)
                effect = ClockInRewardState.RewardUri(task.routerUrl)
            }
        }
    }
    internal fun switchRemind() {
        ClockInTracker.trackStudyRemindSwitchClick()
        // The old value is captured once so that the request, the state change in onStart and the
        // rollback in onError all use it. The request sends its opposite with a fixed time.
        val isOn = state.isRemindOn
        
        viewModelScope.fetchApi(
            {
                AppContainer.memberRepository.updateStudyRemind(
                    onOff = !isOn,
                    remindTime = "10:00:00",
                    weeks = ClockInRender.weekDays
                )
                },
            {
                onStart {
                    updateStudyRemind(enabled = isOn.not())
                }
                onError {
                    updateStudyRemind(isOn)
                    updateToastEffect(R.string.toggle_switch_fail)
                }
            }
        )
    }

    private fun updateStudyRemind(enabled: Boolean) {
            // If the detail has no studyRemind, a new StudyRemindEntity is created. If
            // clockInDetail itself is null, it stays null and only remindHandler changes.
            state = state.copy(
                remindHandler = StateFlagUtils.applyFlag(state.remindHandler, enabled),
                clockInDetail = state.clockInDetail?.copy(
                    studyRemind = state.clockInDetail?.studyRemind?.copy(isOn = enabled)
                        ?: StudyRemindEntity(isOn = enabled)

                )
            )
    }
}
