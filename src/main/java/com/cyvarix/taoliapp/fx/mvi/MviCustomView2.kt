/*
 * Custom-view variant for subclasses that subscribe to state themselves. observeViewState forwards
 * to observeViewStateCustom instead of the inherited subscription, and renderViewState is sealed
 * as a no-op.
 */
package com.cyvarix.taoliapp.fx.mvi

import androidx.lifecycle.LifecycleOwner

abstract class MviCustomView2<STATE: Any, EFFECT: Any, EVENT: Any, VM>
    : InternalMviCustomView<STATE, EFFECT, EVENT, VM>()
        where VM: MviViewModel<STATE, EFFECT, EVENT> {

    /*
    * 用于支持在子类中自定义ViewState订阅逻辑
    * */
    final override fun observeViewState(lifecycleOwner: LifecycleOwner) {
        // super.observeViewState is not called, so the default subscription never starts for this
        // class.
        observeViewStateCustom()
    }

    /**
     * 子类需实现 viewState 的监听
     */
    abstract fun observeViewStateCustom()

    /**
     * 不需要重写 renderViewState， viewState 逻辑由 observeViewStateCustom 实现
     */
    final override fun renderViewState(state: STATE) {
        // Do nothing.
    }

}
