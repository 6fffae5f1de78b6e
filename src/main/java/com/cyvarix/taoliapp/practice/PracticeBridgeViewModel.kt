/*
 * Turns each PracticeBridgeEvent into a new immutable PracticeBridgeState. It copies the current
 * state and changes only the fields that the event carries. It starts from the default state and
 * emits no effects.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class PracticeBridgeViewModel(
) : MviViewModel<PracticeBridgeState, PracticeBridgeEffect, PracticeBridgeEvent>() {
  init {
    setState(PracticeBridgeState())
  }

  override fun process(event: PracticeBridgeEvent) {
    super.process(event)
    when (event) {
      is PracticeBridgeEvent.OrderUpdated -> setState {
        this.copy(index= event.index, size = event.size)
      }

      is PracticeBridgeEvent.OrderVisibleChanged -> setState {
        this.copy(orderVisible = event.visible)
      }

      // BackClicked and PositiveActionClicked toggle exitTipsShowing as a pair: true when the exit
      // dialog opens, false when the user chooses to continue.
      PracticeBridgeEvent.BackClicked -> setState {
        this.copy(exitTipsShowing = true)
      }
      PracticeBridgeEvent.PositiveActionClicked -> setState {
        this.copy(exitTipsShowing = false)
      }
    }
  }
}
