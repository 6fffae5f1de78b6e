package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import floatentry.ThirdPartFloatEntryManager

public class ThirdPartFloatEntryCollector(
    private val model: RoadmapViewModel,
) {
    public suspend operator fun invoke(entries: List<ThirdPartEntryEntity>) {
        val manager = ThirdPartFloatEntryManager
        // Picks the teacher entry from the list; the same entry goes to both overlay and screen
        // state.
        val teacherEntry = manager.pickTeacherEntry(entries)
        val next = ThirdPartFloatEntryUiState(
            entry = teacherEntry,
        )

        // The manager's shared overlay state is created once, then only its entry is replaced, so
        // the existing object is kept.
        if (manager.getOverlayState() == null) {
            manager.setOverlayState(next)
        } else {
            manager.getOverlayState()?.entry = teacherEntry
        }

        // Keeps any existing screen float entry state and swaps its entry; falls back to the new
        // state when none exists.
        model.sendState(
            model.getStateStatic().copy(
                thirdPartFloatEntry = model.getStateStatic()
                    .thirdPartFloatEntry
                    ?.copy(
                        entry = teacherEntry,
                    ) ?: next,
            ),
        )
    }
}
