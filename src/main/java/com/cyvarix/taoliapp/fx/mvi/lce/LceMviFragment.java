/*
 * Fragment base for LCE pages on a plain content type; observeViewState is final and only
 * delegates to the parent, so subclasses cannot replace it.
 */
package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

/**
 * L、C、E三个状态下的页面基类（普通实体）
 *
 */
public abstract class LceMviFragment<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends LceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends InternalLceMviFragment<VB, T, STATE, EFFECT, EVENT, VM>
        implements LceView<T> {
    @Override
    public final void observeViewState() {
        super.observeViewState();
    }
}
