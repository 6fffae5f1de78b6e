/*
 * Sealed user inputs from the dubber list screen: back, switching type, manage mode, and per-item
 * or bulk select and delete.
 */
package com.cyvarix.taoliapp.user.dubber

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity

sealed class DubberListEvent {

    object BackClicked : DubberListEvent()

    class SwitchType(val type: String) : DubberListEvent()

    object ManagerClicked : DubberListEvent()

    class DubberClicked(val dubber: DubberEntity) : DubberListEvent()

    /**
     * Carries both the dubber and a Boolean, so one event type covers selecting and deselecting.
     */
    class SelectClicked(val dubber: DubberEntity, val isSelect: Boolean) : DubberListEvent()

    class DeleteClicked(val dubber: DubberEntity) : DubberListEvent()

    class SelectAllClicked(val isSelect: Boolean) : DubberListEvent()

    object DeletesClicked : DubberListEvent()
}
