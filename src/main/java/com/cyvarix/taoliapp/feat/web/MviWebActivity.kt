/*
 * Connects an MVI view model to a web activity. onCreate subscribes four observers with this
 * activity as lifecycle owner: view state, view effect, common state and common effect. Each
 * observer logs the value and then forwards it to its render method. Subclasses supply the view
 * model and the two abstract renderers. They may also override how state and effect are observed
 * and how common values are rendered. onResume and onPause send Active and Inactive common events
 * that carry whether this is the first visible cycle.
 */
package com.cyvarix.taoliapp.feat.web

import android.os.Bundle

import androidx.lifecycle.Observer

import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.CommonEffect
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

import app.mvi.AppLogger
import com.cyvarix.taoliapp.fx.mvi.CommonViewState

abstract class MviWebActivity<STATE, EFFECT, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>>
    : IxrotorWebActivity() {
    abstract val mviViewModel: VM

    abstract fun renderViewState(state: STATE)

    abstract fun renderViewEffect(effect: EFFECT)

    /**
     * Created lazily, so each observer is built once and every observe call reuses the same
     * instance.
     */
    private val viewStateObserver: Observer<STATE> by lazy {
        Observer<STATE> {
            AppLogger.logActivity("observed viewState: $it")
            renderViewState(it)
        }
    }

    private val viewEffectObserver: Observer<EFFECT> by lazy {
        Observer<EFFECT> {
            AppLogger.logActivity("observed viewEffect: $it")
            renderViewEffect(it)
        }
    }

    private val commonViewStateObserver: Observer<CommonViewState> by lazy {
        Observer<CommonViewState> {
            AppLogger.logActivity("observed commonViewState: $it")
            renderCommonViewState(it)
        }
    }

    private val commonViewEffectObserver: Observer<CommonEffect> by lazy {
        Observer<CommonEffect> {
            AppLogger.logActivity("observed commonViewEffect: $it")
            renderCommonViewEffect(it)
        }
    }

    open fun observeViewState() {
        mviViewModel.viewState.observe(this, viewStateObserver)
    }

    open fun observeViewEffect() {
        mviViewModel.viewEffect.observe(this, viewEffectObserver)
    }

    open fun renderCommonViewState(commonState: CommonViewState) {
    }

    open fun renderCommonViewEffect(commonEffect: CommonEffect) {
        // Effects other than Toast produce no output here.
        when (commonEffect) {
            is CommonEffect.Toast -> {
                commonEffect.text.showToastMessageLong()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclass overrides of these two hooks run here, once per creation, after the base setup.
        observeViewState()
        observeViewEffect()
        mviViewModel.commonViewState.observe(this, commonViewStateObserver)
        mviViewModel.commonViewEffect.observe(this, commonViewEffectObserver)
    }

    /**
     * Stays true until the first onPause, so it marks the first visible cycle.
     */
    private var isFirstVisible = true

    override fun onPause() {
        super.onPause()
        // The value is negated before the flag is cleared. The first pause sends Inactive(false),
        // and later pauses send Inactive(true).
        mviViewModel.processCommon(CommonEvent.Inactive(!isFirstVisible))
        isFirstVisible = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume sends Active(true, false), and every later resume sends Active(false,
        // true).
        mviViewModel.processCommon(CommonEvent.Active(isFirstVisible, !isFirstVisible))
    }
}
