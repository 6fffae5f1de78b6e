package com.cyvarix.taoliapp.fx.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The base of MviCustomView and MviCustomView2: a view part (not a screen) that renders the states of
 * its view model for the lifecycle owner that hosts it.
 */
abstract class InternalMviCustomView<STATE : Any, EFFECT : Any, EVENT : Any, VM>
        where VM : MviViewModel<STATE, EFFECT, EVENT> {

    abstract val viewModel: VM

    abstract fun renderViewState(state: STATE)

    open fun observeViewState(lifecycleOwner: LifecycleOwner) {
        viewModel.viewState.observe(lifecycleOwner, Observer {
            MviConfig.logAtFrag("observed viewState: $it")
            renderViewState(it)
        })
    }
}
