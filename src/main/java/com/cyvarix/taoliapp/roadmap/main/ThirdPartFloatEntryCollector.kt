/*
 * Applies fetched third-party entries: it picks the teacher entry, writes it into the shared
 * ThirdPartFloatEntryRender overlay state, and then mirrors it into the view model's
 * thirdPartFloatEntry. The render is updated before the model state.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import thirdpart.ThirdPartFloatEntryRender

public class ThirdPartFloatEntryCollector(
    private val model: RoadmapViewModel,
) {
    public suspend operator fun invoke(entries: List<ThirdPartEntryEntity>) {
        val manager = ThirdPartFloatEntryRender
        val teacherEntry = manager.pickTeacherEntry(entries)
        val next = ThirdPartFloatEntryUiState(
            entry = teacherEntry,
        )

        // The first call installs next as the overlay. Later calls only replace its entry and keep
        // the same object.
        if (manager.overlayState == null) {
            manager.overlayState = next
        } else {
            manager.overlayState?.entry = teacherEntry
        }

        // An existing model entry keeps its other fields, and next is used only when it is absent.
        model.state = (
            model.state.copy(
                thirdPartFloatEntry = model.state
                    .thirdPartFloatEntry
                    ?.copy(
                        entry = teacherEntry,
                    ) ?: next.copy(), // a copy: the render's state is changed in place (as RoadmapViewModel copies it)
            )
        )
    }
}
