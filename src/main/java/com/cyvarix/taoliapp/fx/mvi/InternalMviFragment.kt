/*
 * Fragment counterpart of the activity base. In onViewCreated it subscribes four observers against
 * the view's lifecycle, so rendering follows the view rather than the fragment. Visibility changes
 * reported by WrapperFragment are forwarded to the view model as Inactive and Active common
 * events, with the wrapper's flags passed through unchanged.
 */
package com.cyvarix.taoliapp.fx.mvi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment

abstract class InternalMviFragment<VB : ViewBinding, STATE : Any, EFFECT : Any, EVENT : Any, VM : MviViewModel<STATE, EFFECT, EVENT>> :
    WrapperFragment<VB, VM>() {

    override fun invisibleIfChanged(isReInvisible: Boolean) {
        super.invisibleIfChanged(isReInvisible)
        viewModel.processCommon(CommonEvent.Inactive(isReInvisible))
    }

    /**
     * 可见性变化时 触发 Active
     */
    override fun visibleIfChanged(isFirstCall: Boolean, isReVisible: Boolean) {
        super.visibleIfChanged(isFirstCall, isReVisible)
        viewModel.processCommon(CommonEvent.Active(isFirstCall, isReVisible))
    }

    /**
     * Built with the fragment, not lazily, so the same instance serves every recreated view. The
     * old view owner drops it on destroy, which lets it be observed again with the next
     * viewLifecycleOwner.
     */
    private val viewStateObserver: Observer<STATE> = Observer {
        MviConfig.logAtFrag("observed viewState: $it")
        renderViewState(it)
    }

    private val viewEffectObserver: Observer<EFFECT> = Observer {
        MviConfig.logAtFrag("observed viewEffect: $it")
        renderViewEffect(it)
    }

    open fun observeViewEffect() {
        viewModel.viewEffect.observe(viewLifecycleOwner, viewEffectObserver)
    }

    abstract fun renderViewEffect(effect: EFFECT)

    abstract fun renderViewState(state: STATE)

    open fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)
    }

    /**
     * viewLifecycleOwner is only available from here on, and with it no render method runs while
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewState()

        observeViewEffect()

        viewModel.commonViewState.observe(viewLifecycleOwner, commonViewStateObserver)
        viewModel.commonViewEffect.observe(viewLifecycleOwner, commonViewEffectObserver)
    }

    /**
     * Declared below onViewCreated but initialized at construction, so it exists before any view
     * does.
     */
    private val commonViewStateObserver: Observer<CommonViewState> = Observer {
        MviConfig.logAtFrag("observed commonViewState: $it")
        renderCommonViewState(it)
    }

    open fun renderCommonViewState(commonState: CommonViewState) {

    }

    private val commonViewEffectObserver: Observer<CommonEffect> = Observer {
        MviConfig.logAtFrag("observed commonViewEffect: $it")
        renderCommonViewEffect(it)
    }

    open fun renderCommonViewEffect(commonEffect: CommonEffect) {
        when (commonEffect) {
            is CommonEffect.Toast -> commonEffect.text.showToastMessageLong()
        }
    }

}
