/*
 * Turns reminder screen events into RemindState changes and RemindEffect emissions. Five events
 * copy one value into state or its remindConfig. Reset saves the chosen hour, minute and days
 * through the member repository, cancel reloads the stored reminder, and confirm emits the current
 * interval. Network calls run through CoroutineLauncher on viewModelScope, and their callbacks
 * write results back into state.
 */
package com.cyvarix.taoliapp.user.remind

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.RemindTimeFormatter
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import app.net.CoroutineLauncher
import util.StateFlagUtils

class RemindViewModel : MviViewModel<RemindState, RemindEffect, RemindEvent>() {
    private val tag = "RemindViewModel"

    init {
        // State is set before any event, since process reads state.remindConfig and state.days.
        state = RemindState()
    }

    override fun process(event: RemindEvent) {
        super.process(event)
        when (event) {
            is RemindEvent.ResetEvent -> {
                // ResetEvent saves the current hour, minute and days rather than restoring
                // defaults.
                updateRemind()
            }

            is RemindEvent.CancelEvent -> {
                // Cancel drops local day edits by reloading the stored reminder, which overwrites
                // every day's selection.
                fetchRemindV2()
            }

            is RemindEvent.ConfirmEvent -> {
                // Only timeInterval goes into the effect; remindTime and openState stay in state.
                effect = RemindEffect.TimeIntervalEffect(timeInterval = state.remindConfig.timeInterval)
            }

            is RemindEvent.RemindTimeUpdatedEvent -> {
                updateRemindConfig(remindTime = event.remindTime)
            }

            is RemindEvent.RepeatCountUpdatedEvent -> {
                // The repeat count is stored as openState.
                updateRemindConfig(openState = event.repeatCount)
            }

            is RemindEvent.DurationChangedEvent -> {
                updateRemindConfig(timeInterval = event.count)
            }

            is RemindEvent.RemindHourUpdatedEvent -> {
                // Hour and minute are held apart from remindConfig.remindTime; only updateRemind
                // joins them.
                state = 
                    state.copy(
                        remindHour = event.hour,
                    )
                
            }

            is RemindEvent.RemindMinUpdatedEvent -> {
                state = 
                    state.copy(
                        remindMin = event.min
                    )
                
            }

            is RemindEvent.DayClickedEvent -> {
                // At least one day has to stay selected
                val selectedDays = state.days.filter { it.isSelected }
                // Unselecting the last selected day would leave none, so a toast is shown and
                // nothing changes. Example: only day 3 selected, clicking 3 gives the toast,
                // clicking 5 selects 5 as well.
                if (selectedDays.size == 1 && selectedDays.single().num == event.day.num) {
                    updateToastEffect(R.string.settings_study_remind_days_unselect)
                    return
                }
                // Days are flipped in place, so the days list in state keeps the same reference.
                state.days.firstOrNull { it.num == event.day.num }?.let {
                    it.isSelected = !it.isSelected
                }
                // The copy carries the same days list, so daysHandler is the only field whose
                // value differs.
                state = 
                    state.copy(
                        daysHandler = StateFlagUtils.clearFlag(state.daysHandler)
                    )
                
            }
        }
    }

    /**
     * Each argument defaults to the current config value, so updateRemindConfig(timeInterval = 30)
     * keeps openState and remindTime.
     */
    fun updateRemindConfig(
        openState: Int = state.remindConfig.openState,
        remindTime: String = state.remindConfig.remindTime,
        timeInterval: Int = state.remindConfig.timeInterval
    ) {
        state = 
            state.copy(
                remindConfig = state.remindConfig.copy(
                    openState = openState,
                    remindTime = remindTime,
                    timeInterval = timeInterval,
                )
            )
        
    }


    fun updateRemind() {
        // The time string joins remindHour and remindMin and appends :00, e.g. 8 and 30 give
        // 8:30:00. The effect rebuilds it and selectedDayNums from state when its callback runs.
        CoroutineLauncher.launch(
            viewModelScope,
            {
                AppContainer.memberRepository().updateStudyRemind(
                    onOff = true,
                    remindTime = "${state.remindHour}:${state.remindMin}:00",
                    weeks = state.selectedDayNums,
                )
            },
            callbacks = {
                onStart = {
                    showLoadingDialog()
                }
                onSingleFallback { _ ->
                    effect = 
                        RemindEffect.RemindSaveEffect(
                            remindTime = "${state.remindHour}:${state.remindMin}:00",
                            weeklyDays = state.selectedDayNums
                        )
                    
                }
                onSuspendAction {
                    // Pairs with showLoadingDialog in onStart.
                    hideLoadingDialog()
                }
                canRetry {
                    true
                }
            }
        )
    }

    fun fetchRemindV2() {
        CoroutineLauncher.launch(
            viewModelScope,
            {
                AppContainer.memberRepository().fetchStudyRemind()
            },
            callbacks = {
                onSingleFallback { v ->
                    state.days.forEach {
                        // A null weeklyDays compares as false, so every day is unselected.
                        it.isSelected = v.weeklyDays?.contains(it.num) == true
                    }
                    // The days were changed in place, so daysHandler is refreshed alongside
                    // remindDetail.
                    state = 
                        state.copy(
                            remindDetail = v,
                            daysHandler = StateFlagUtils.clearFlag(state.daysHandler)
                        )
                    
                }
            }
        )
    }

    fun fetchRemindV1() {
        CoroutineLauncher.launch(
            viewModelScope,
            {
                // Unlike fetchRemindV2, this fills remindConfig, with remindTime passed through
                // RemindTimeFormatter first.
                AppContainer.memberRepository().fetchStudyRemindConfig()
            },
            callbacks = {
                onSingleFallback { v ->
                    state = 
                        state.copy(
                            remindConfig = v.copy(
                                remindTime = RemindTimeFormatter.formatRemindTime(v.remindTime)
                            )
                        )
                    
                }
            }
        )
    }
}
