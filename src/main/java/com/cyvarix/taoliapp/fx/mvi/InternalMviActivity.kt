/*
 * Base activity that, after the wrapper's onCreate, subscribes four observers to the view model's
 * state, effect, common state and common effect streams. Each observer logs the value and passes
 * it to a render method. Subclasses supply renderViewState and renderViewEffect, common state is
 * ignored unless overridden, and a common Toast is shown. Pause and resume reach the view model as
 * Inactive and Active events.
 */
package com.cyvarix.taoliapp.fx.mvi

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity

abstract class InternalMviActivity<VB : ViewBinding, STATE : Any, EFFECT : Any, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> :
    WrapperActivity<VB, VM>() {

    /**
     * Lazy keeps one instance. LiveData ignores a repeated observe of the same observer with the
     * same owner, so a second observeViewState call adds no extra delivery.
     */
    val viewStateObserver: Observer<STATE> by lazy {
        Observer {
            MviConfig.logAtAty("observed viewState: $it")
            renderViewState(it)
        }
    }

    val viewEffectObserver: Observer<EFFECT> by lazy {
        Observer {
            MviConfig.logAtAty("observed viewEffect: $it")
            renderViewEffect(it)
        }
    }

    val commonViewStateObserver by lazy {
        Observer<CommonViewState> {
            MviConfig.logAtAty("observed commonViewState: $it")
            renderCommonViewState(it)
        }
    }

    val commonViewEffectObserver by lazy {
        Observer<CommonEffect> {
            MviConfig.logAtAty("observed commonViewEffect: $it")
            renderCommonViewEffect(it)
        }
    }

    open fun observeViewEffect() {
        viewModel.viewEffect.observe(this, viewEffectObserver)
    }

    open fun observeViewState() {
        viewModel.viewState.observe(this, viewStateObserver)
    }

    abstract fun renderViewState(state: STATE)

    open fun renderCommonViewState(commonState: CommonViewState) {

    }

    abstract fun renderViewEffect(effect: EFFECT)

    /**
     * Only Toast has a branch here; a subclass that overrides this without calling super drops
     * the toast.
     */
    open fun renderCommonViewEffect(commonEffect: CommonEffect) {
        when (commonEffect) {
            is CommonEffect.Toast -> commonEffect.text.showToastMessageLong()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs viewModel to be ready once super.onCreate returns.
        observeViewState()
        observeViewEffect()
        viewModel.commonViewState.observe(this, commonViewStateObserver)
        viewModel.commonViewEffect.observe(this, commonViewEffectObserver)
    }

    /**
     * onPause 后 触发全局 Inactive
     */

    // 首次 onPause 前为 true
    private var isActive = true

    override fun onPause() {
        super.onPause()
        // The flag is cleared after sending, so the first pause sends Inactive(false) and every
        // later pause sends Inactive(true).
        viewModel.processCommon(CommonEvent.Inactive(!isActive))
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Before the first pause this sends Active(true, false); after it, Active(false, true).
        viewModel.processCommon(CommonEvent.Active(isActive, isActive.not()))
    }

}
