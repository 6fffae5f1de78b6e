package app.mvi

import androidx.lifecycle.LifecycleOwner
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

/**
 * Binder base for views that only consume effects: observeState never subscribes to viewState, so
 * onState is sealed empty, and observeAll calls onLifecycleReady before subscribing to viewEffect.
 */
abstract class EffectOnlyMviBinder<STATE : Any, EFFECT : Any, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> :
    MviBinder<STATE, EFFECT, EVENT, VM>() {

    final override fun onState(state: STATE) {
        // 默认空实现
    }

    /**
     * 重写此方法替代 onState
     */
    abstract fun onLifecycleReady()

    // 不观察 viewState，仅回调 onLifecycleReady
    final override fun observeState(lifecycleOwner: LifecycleOwner) {
        onLifecycleReady()
    }
}
