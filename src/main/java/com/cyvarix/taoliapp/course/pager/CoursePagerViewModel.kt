/*
 * Holds the course pager screen's selected top tab and one floating third-party entry for each of
 * three tab groups: "ai_course", "region", and every other tab name. These entries are kept in
 * step with the shared ThirdPartFloatEntryRender states. Tab changes go through switchTab, which
 * stores the tab, copies the render states into the screen state and fetches the entry for that
 * tab. A fetched entry reaches applyEntry only if the tab has not changed meanwhile. Collapse,
 * hide, reload and clear events write to the render states first and then copy them back, and
 * ClearEvent ends in an OpenUrl effect built from the current tab's entry.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.common.BuildTypeManager
import container.AppContainer
import app.net.fetchApi
import app.course2.RoadmapGate
import thirdpart.ThirdPartFloatEntryRender

class CoursePagerViewModel : MviViewModel<CoursePagerState, CourseNavEvent, CoursePagerEvent>() {
    init {
        state = CoursePagerState()
    }

    /**
     * On each activation, a selected "region" tab falls back to "roadmap" when RoadmapGate reports
     * it unavailable, which also fetches the entry for "roadmap".
     */
    override fun active(lastState: Boolean?, newState: Boolean?) {
        super.active(lastState, newState)

        if (state.topTabName == "region" && !RoadmapGate.isAvailable()) {
            switchTab("roadmap")
        }
    }

    override fun process(event: CoursePagerEvent) {
        super.process(event)
        when (event) {
            is CoursePagerEvent.TopTabSelected -> switchTab(event.topTabName)
            is CoursePagerEvent.TopTabUpdated -> {
                // Only user clicks are tracked, while other tab updates switch tabs without
                // tracking.
                if (event.isUserClick) {
                    StatsTracker.trackTopTabClick(event.topTabName)
                }
                switchTab(event.topTabName)
            }
            is CoursePagerEvent.SwitchEvent -> {
                // With localReportAfterRequest every floating entry is hidden; otherwise only the
                // current tab's entry is collapsed, e.g. on "ai_course" zaloEntryState.isCollapsed
                // becomes true.
                if (event.localReportAfterRequest) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    when (state.topTabName) {
                        "region" -> ThirdPartFloatEntryRender.bannerState?.isCollapsed = true
                        "ai_course" -> ThirdPartFloatEntryRender.zaloEntryState?.isCollapsed = true
                        else -> ThirdPartFloatEntryRender.wpEntryState?.isCollapsed = true
                    }
                }
                // Passing false copies ThirdPartFloatEntryRender into state without starting a new fetch.
                refreshState(false)
            }

            is CoursePagerEvent.ReloadEvent -> updateCollapsedAndThen(false, ::dismissEntry)
            is CoursePagerEvent.ClearEvent -> updateCollapsedAndThen(true, ::navigateToRoute)
        }
    }

    private fun fetchThirdPartFloatEntry() {
        // The entry position id depends on the tab at request time, and the result is applied
        // only while that tab is still selected.
        val tabName = state.topTabName
        viewModelScope.fetchApi({
            // 按当前标签选择入口位置
            AppContainer.operationRepository.getThirdPartEntries(
                when (tabName) {
                    "ai_course" -> 353
                    "region" -> 354
                    else -> 352
                }
            )
        }) {
            onSingleAction {
                if (state.topTabName == tabName) {
                    // pickTeacherEntry may give null, in which case nothing is applied and the
                    // state is left as it was.
                    ThirdPartFloatEntryRender.pickTeacherEntry(it)?.let(::applyEntry)
                }
            }
            // A failed fetch is offered a retry only when BuildTypeManager.isRuntimeDebug is true.
            canRetry {
                BuildTypeManager.isRuntimeDebug
            }
        }
    }

    /**
     * Used by ReloadEvent after the entry has been expanded; it only copies the render states into
     * the screen state and starts no fetch.
     */
    private fun dismissEntry() {
        refreshState(false)
    }

    /**
     * Used by ClearEvent after the entry has been collapsed; the URL comes from the current tab's
     * screen state, not from the render state.
     */
    private fun navigateToRoute() {
        effect = CourseNavEvent.OpenUrl(currentEntryUrl())
    }

    /**
     * The tab is stored before refreshState so the fetch it starts captures the new tab name;
     * selecting the tab that is already selected still fetches again.
     */
    fun switchTab(name: String) {
        state = state.copy(topTabName = name)
        // Passing true first copies ThirdPartFloatEntryRender's states and then fetches the entry for the
        // new tab.
        refreshState(true)
    }


    /**
     * Maps "ai_course" to zaloEntryState, "region" to bannerState and every other tab to
     * wpEntryState.
     */
    fun updateCollapsedAndThen(
        collapsed: Boolean,
        action: () -> Unit,
    ) {
        // The collapsed flag is written to the shared ThirdPartFloatEntryRender state before the action
        // runs, so the action sees the updated value. If the state is still null, nothing is
        // written.
        when (state.topTabName) {
            "ai_course" -> ThirdPartFloatEntryRender.zaloEntryState?.isCollapsed = collapsed
            "region" -> ThirdPartFloatEntryRender.bannerState?.isCollapsed = collapsed
            else -> ThirdPartFloatEntryRender.wpEntryState?.isCollapsed = collapsed
        }
        action()
    }

    /**
     * Stores the entry in two places for the selected tab. The shared render state is created from
     * the entry when it is null and otherwise changed in place. The screen state is copied with
     * the new entry or, if it was null, set to the new ThirdPartFloatEntryUiState.
     */
    fun applyEntry(entry: ThirdPartEntryEntity) {
        // The counter rises on every call, e.g. 4 becomes 5, so each applied entry yields a state
        // that differs from the last one even when the entry is equal.
        val handler = state.thirdPartFloatEntryUiStateHandler + 1
        val entryState = ThirdPartFloatEntryUiState(entry = entry)
        val newState = when (state.topTabName) {
            "ai_course" -> {
                if (ThirdPartFloatEntryRender.zaloEntryState == null) {
                    ThirdPartFloatEntryRender.zaloEntryState = entryState
                } else {
                    ThirdPartFloatEntryRender.zaloEntryState?.entry = entry
                }
                state.copy(
                    oralThirdPartFloatEntryUiState = state.oralThirdPartFloatEntryUiState?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryUiStateHandler = handler
                )
            }

            "region" -> {
                if (ThirdPartFloatEntryRender.bannerState == null) {
                    ThirdPartFloatEntryRender.bannerState = entryState
                } else {
                    ThirdPartFloatEntryRender.bannerState?.entry = entry
                }
                state.copy(
                    regionThirdPartFloatEntryUiState = state.regionThirdPartFloatEntryUiState?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryUiStateHandler = handler
                )
            }

            else -> {
                if (ThirdPartFloatEntryRender.wpEntryState == null) {
                    ThirdPartFloatEntryRender.wpEntryState = entryState
                } else {
                    ThirdPartFloatEntryRender.wpEntryState?.entry = entry
                }
                state.copy(
                    roadmapThirdPartFloatEntryUiState = state.roadmapThirdPartFloatEntryUiState?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryUiStateHandler = handler
                )
            }
        }
        state = newState
    }

    /**
     * The screen state mirrors ThirdPartFloatEntryRender for all three tabs, so collapse changes made
     * directly on the manager show up here.
     */
    private fun refreshState(isRefresh: Boolean) {
        state = state.copy(
                roadmapThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.wpEntryState,
                oralThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.zaloEntryState,
                regionThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.bannerState
            )
        if (isRefresh) {
            fetchThirdPartFloatEntry()
        }
    }

    /**
     * Passes the selected tab's screen state, which may be null, to resolveLinkUrl.
     */
    fun currentEntryUrl(): String = ThirdPartFloatEntryRender.resolveLinkUrl(
        when (state.topTabName) {
            "ai_course" -> state.oralThirdPartFloatEntryUiState
            "region" -> state.regionThirdPartFloatEntryUiState
            else -> state.roadmapThirdPartFloatEntryUiState
        }
    )
}
