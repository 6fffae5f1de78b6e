package app.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

/**
 * Connects a view to an MviViewModel: observeAll first calls the overridable observeState, then
 * observes viewEffect. Each observer logs the value and forwards it to onState or onEffect.
 */
abstract class MviBinder<STATE : Any, EFFECT : Any, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> {

    abstract val viewModel: VM

    abstract fun onState(state: STATE)

    abstract fun onEffect(effect: EFFECT)

    open fun observeState(lifecycleOwner: LifecycleOwner) {
        viewModel.viewState.observe(lifecycleOwner, stateObserver)
    }

    fun observeAll(lifecycleOwner: LifecycleOwner) {
        observeState(lifecycleOwner)
        viewModel.viewEffect.observe(lifecycleOwner, effectObserver)
    }

    /**
     * One observer instance per binder, so LiveData rejects observing it again with a different
     * lifecycle owner.
     */
    private val stateObserver = Observer<STATE> {
        AppLogger.logCustomView("observed viewState: $it")
        onState(it)
    }

    private val effectObserver = Observer<EFFECT> {
        AppLogger.logCustomView("observed viewEffect: $it")
        onEffect(it)
    }
}
