/*
 * Sealed set of page events and display states for the dubbing page. Singleton cases carry no
 * data; the others carry the type, managing flag or entity they concern.
 */
package com.cyvarix.taoliapp.user.dubber

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity

sealed class DubberPageState {
    object IdleState : DubberPageState()

    class TypeChangedState(val type: String) : DubberPageState()
    class ManageToggleState(val managing: Boolean) : DubberPageState()
    class EditState(val dubber: DubberEntity) : DubberPageState()
    class DetailState(val dubber: DubberEntity) : DubberPageState()

    class DubberCheckedState(
        val dubber: DubberEntity,
        val managing: Boolean,
    ) : DubberPageState()

    object LoadingState : DubberPageState()
    object EmptyState : DubberPageState()
}
