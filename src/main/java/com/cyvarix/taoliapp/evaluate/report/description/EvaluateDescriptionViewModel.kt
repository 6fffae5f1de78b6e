/*
 * Sets the default description state at creation and hands every event to the base class
 * unchanged.
 */
package com.cyvarix.taoliapp.evaluate.report.description

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class EvaluateDescriptionViewModel :
    MviViewModel<EvaluateDescriptionState, EvaluateDescriptionEffect, EvaluateDescriptionEvent>() {

    init {
        state = EvaluateDescriptionState()
    }


    override fun process(event: EvaluateDescriptionEvent) {
        super.process(event)
    }
}
