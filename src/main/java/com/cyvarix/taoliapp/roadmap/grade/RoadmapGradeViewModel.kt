package com.cyvarix.taoliapp.roadmap.grade

import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker

class RoadmapGradeViewModel() : MviViewModel<RoadmapGradeState, RoadmapGradeEffect, RoadmapGradeEvent>() {

  init {
    state = RoadmapGradeState()
  }

  /**
   * Reduces each event into a new state copy and emits one-shot effects for navigation and
   * scrolling.
   */
  override fun process(event: RoadmapGradeEvent) {
    super.process(event)
    when (event) {

      is RoadmapGradeEvent.PageSelected -> {
        state = state.copy(
          index = event.index
        )
      }

      is RoadmapGradeEvent.Load -> {
        // indexOfFirst gives -1 when no grade matches gradeCode, so index stays -1 and the scroll
        // target is -1.
        val targetIndex = event.grades.indexOfFirst { it.codeCompat == event.gradeCode }

        state = state.copy(
          gradeCodePair = event.gradeCode to event.index,
          index = targetIndex,
          grades = event.grades,
        )

        effect = RoadmapGradeEffect.ScrollToPage(targetIndex)
      }

      is RoadmapGradeEvent.ActionClick -> {
        // getOrNull skips the effect when index is -1 or out of range, e.g. before Load or after
        // an unmatched code. A grade above the highest one reached (initialIndex holds the max
        // grade code the screen was opened with) asks through the tips dialog first.
        state.grades.getOrNull(state.index)?.let {
          effect = if (it.codeCompat > state.initialIndex) RoadmapGradeEffect.ShowTipsDialog
          else RoadmapGradeEffect.ResultEffect(it)
        }
      }

      is RoadmapGradeEvent.PreviewClick -> {
        state.grades.getOrNull(state.index)?.let {
          effect = RoadmapGradeEffect.ResultEffect(it)
        }
      }

      RoadmapGradeEvent.GuideConfirmed -> {
        // Tracking is skipped if no grade is selected, but navigation still happens.
        state.grades.getOrNull(state.index)?.id?.let {
          RoadmapTracker.trackGradeConfirm(it)
        }
        effect = RoadmapGradeEffect.NavigateRoadmap
      }
    }
  }
}
