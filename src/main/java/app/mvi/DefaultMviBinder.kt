package app.mvi

import androidx.lifecycle.LifecycleOwner
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

/**
 * Binder base that seals observeState to MviBinder's version, so subclasses always observe
 * viewState and only supply onState and onEffect.
 */
abstract class DefaultMviBinder<STATE : Any, EFFECT : Any, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> :
    MviBinder<STATE, EFFECT, EVENT, VM>() {

    // 保持原逻辑，不可重写
    final override fun observeState(lifecycleOwner: LifecycleOwner) {
        super.observeState(lifecycleOwner)
    }
}
