/*
 * Immutable snapshot of the dubbing list screen. The type string picks whether the draft or the
 * published list is shown. Both lists are private, so callers read them through getVisibleDubbers
 * or the typed getters.
 */
package com.cyvarix.taoliapp.user.dubber

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity

data class DubberListState constructor(
    val type: String = "type_draft",
    val managing: Boolean = false,
    private val drafts: List<DubberEntity> = emptyList(),
    private val publishes: List<DubberEntity> = emptyList(),
    val selectNum: Int = 0,
) {
    fun isDraftType(): Boolean {
        // Any type other than "type_draft" counts as published, so an unknown value shows the
        // published list.
        return type == "type_draft"
    }

    fun getDraftItems() : List<DubberEntity> {
        return drafts
    }

    fun getPublishedItems() : List<DubberEntity> {
        return publishes
    }

    fun getSelectedCount() : Int {
        return selectNum
    }

    fun hasDubbers() : Boolean {
        // True if either list has items, whichever type is shown, so it can be true while the
        // visible tab is empty.
        return drafts.isNotEmpty() || publishes.isNotEmpty()
    }

    fun getVisibleDubbers() : List<DubberEntity> {
        return if(isDraftType()) {
            getDraftItems()
        } else {
            getPublishedItems()
        }
    }

    override fun toString(): String {
        // Prints list sizes only, not the entities themselves.
        return "DubberListState(type='$type', drafts.size=${drafts.size}, publishes.size=${publishes.size}, selectNum=$selectNum, isManaging=$managing)"
    }
}
