package com.cyvarix.taoliapp.course.pager

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.common.BuildTypeManager
import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import app.course2.RoadmapGate
import thirdpart.FloatEntryManager
import util.nextValue

/**
 * Each tab ("roadmap", "ai_course", "region") has its own float entry, and every tab name other
 * than "ai_course" or "region" falls back to the roadmap slot.
 */
class CoursePagerViewModel : MviViewModel<CoursePagerState, CourseNavEvent, TopTabEvent>() {
    init {
        state = CoursePagerState()
    }

    /**
     * When the view model turns active while "region" is selected but RoadmapGate reports it
     * unavailable, the tab is forced to "roadmap", which also refetches that tab's entry.
     */
    override fun active(lastState: Boolean?, newState: Boolean?) {
        super.active(lastState, newState)

        if (state.topTab == "region" && !RoadmapGate.isAvailable()) {
            switchTab("roadmap")
        }
    }

    override fun process(event: TopTabEvent) {
        super.process(event)
        when (event) {
            is TopTabEvent.TopTabSelected -> switchTab(event.topTabName)
            is TopTabEvent.TopTabUpdated -> {
                if (event.userClick) {
                    CoursePagerTracker.trackTopTabClick(event.topTabName)
                }
                switchTab(event.topTabName)
            }
            is TopTabEvent.SwitchEvent -> {
                if (event.isEnabled) {
                    FloatEntryManager.hideAll()
                } else {
                    // When the switch is disabled, only the current tab's shared entry is
                    // collapsed, so the other tabs keep their collapsed flag.
                    when (state.topTab) {
                        "region" -> FloatEntryManager.bannerState?.collapsed = true
                        "ai_course" -> FloatEntryManager.zaloEntryState?.collapsed = true
                        else -> FloatEntryManager.wpEntryState?.collapsed = true
                    }
                }
                // Passing false copies FloatEntryManager into state without starting a new fetch.
                refreshState(false)
            }

            is TopTabEvent.ReloadEvent -> updateCollapsedAndThen(false, ::dismissEntry)
            is TopTabEvent.ClearEvent -> updateCollapsedAndThen(true, ::navigateToRoute)
        }
    }

    private fun fetchThirdPartFloatEntry() {
        // The entry position id depends on the tab at request time, so a tab switch during the
        // request can apply the result to the newer tab in applyEntry.
        viewModelScope.fetchApi({
            // 按当前标签选择入口位置
            AppContainer.operationRepository.getThirdPartEntries(
                when (state.topTab) {
                    "ai_course" -> 353
                    "region" -> 354
                    else -> 352
                }
            )
        }) {
            setOnSingleAction {
                applyEntry(FloatEntryManager.pickTeacherEntry(it))
            }
            // Retry is offered only when BuildTypeManager reports a runtime debug build.
            setCanRetry {
                BuildTypeManager.isRuntimeDebug
            }
        }
    }

    private fun dismissEntry() {
        refreshState(false)
    }

    private fun navigateToRoute() {
        effect = CourseNavEvent.OpenUrl(currentEntryUrl())
    }

    fun switchTab(name: String) {
        state = state.copy(topTab = name)
        // Passing true first copies FloatEntryManager's states and then fetches the entry for the
        // new tab.
        refreshState(true)
    }


    fun updateCollapsedAndThen(
        collapsed: Boolean,
        action: () -> Unit,
    ) {
        // The collapsed flag is written to the shared FloatEntryManager state before the action
        // runs, so the action sees the updated value. If the state is still null, nothing is
        // written.
        when (state.topTab) {
            "ai_course" -> FloatEntryManager.zaloEntryState?.collapsed = collapsed
            "region" -> FloatEntryManager.bannerState?.collapsed = collapsed
            else -> FloatEntryManager.wpEntryState?.collapsed = collapsed
        }
        action()
    }

    fun applyEntry(entry: ThirdPartEntryEntity) {
        // A fresh handler value goes into every new state, so observers see a change even when the
        // entry is equal to the old one.
        val handler = state.thirdPartFloatEntryHandler.nextValue()
        val entryState = ThirdPartFloatEntryUiState(entry = entry)
        val newState = when (state.topTab) {
            "ai_course" -> {
                // The first entry installs a shared state object. Later entries mutate that object
                // in place, so any holder of it sees the new entry.
                if (FloatEntryManager.zaloEntryState == null) {
                    FloatEntryManager.zaloEntryState = entryState
                } else {
                    FloatEntryManager.zaloEntryState?.entry = entry
                }
                state.copy(
                    oralFloatEntry = state.oralFloatEntry?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryHandler = handler
                )
            }

            "region" -> {
                if (FloatEntryManager.bannerState == null) {
                    FloatEntryManager.bannerState = entryState
                } else {
                    FloatEntryManager.bannerState?.entry = entry
                }
                state.copy(
                    regionFloatEntry = state.regionFloatEntry?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryHandler = handler
                )
            }

            else -> {
                if (FloatEntryManager.wpEntryState == null) {
                    FloatEntryManager.wpEntryState = entryState
                } else {
                    FloatEntryManager.wpEntryState?.entry = entry
                }
                state.copy(
                    roadmapFloatEntry = state.roadmapFloatEntry?.copy(entry = entry) ?: entryState,
                    thirdPartFloatEntryHandler = handler
                )
            }
        }
        state = newState
    }

    /**
     * The screen state mirrors FloatEntryManager for all three tabs, so collapse changes made
     * directly on the manager show up here.
     */
    private fun refreshState(isRefresh: Boolean) {
        state = state.copy(
                roadmapFloatEntry = FloatEntryManager.wpEntryState,
                oralFloatEntry = FloatEntryManager.zaloEntryState,
                regionFloatEntry = FloatEntryManager.bannerState
            )
        if (isRefresh) {
            fetchThirdPartFloatEntry()
        }
    }

    /**
     * Resolves the URL from the current tab's entry in screen state. That entry may be null if
     * nothing has been applied yet.
     */
    fun currentEntryUrl(): String = FloatEntryManager.resolveLinkUrl(
        when (state.topTab) {
            "ai_course" -> state.oralFloatEntry
            "region" -> state.regionFloatEntry
            else -> state.roadmapFloatEntry
        }
    )
}
