/*
 * Fragment base for LCE pages that hands state observation to subclasses: the final
 * observeViewState only calls the abstract observeViewStateCustom.
 */
package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

/**
 * L、C、E三个状态下的页面基类（普通实体）（版本2）
 *
 */
public abstract class LceMviFragment2<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends LceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends InternalLceMviFragment<VB, T, STATE, EFFECT, EVENT, VM>
        implements LceView<T> {
    abstract public void observeViewStateCustom();

    /**
     * Final and empty, so any STATE passed here is dropped.
     */
    @Override
    public final void renderViewState(STATE viewState) {

    }

    @Override
    public final void observeViewState() {
        observeViewStateCustom();
    }
}
