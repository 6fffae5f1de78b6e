/*
 * Base custom view that keeps the default state subscription. observeViewState is final and only
 * delegates to the inherited InternalMviCustomView behaviour, so subclasses cannot replace it;
 * MviCustomView2 allows a custom subscription.
 */
package com.cyvarix.taoliapp.fx.mvi

import androidx.lifecycle.LifecycleOwner

abstract class MviCustomView<STATE : Any, EFFECT : Any, EVENT : Any, VM>
    : InternalMviCustomView<STATE, EFFECT, EVENT, VM>()
        where VM : MviViewModel<STATE, EFFECT, EVENT> {

    /*
    * observeViewState() 用于支持默认的订阅状态
    * 如果你有自定义的订阅逻辑，可以使用 MviCustomView2
    * */
    final override fun observeViewState(lifecycleOwner: LifecycleOwner) {
        super.observeViewState(lifecycleOwner)
    }

}
