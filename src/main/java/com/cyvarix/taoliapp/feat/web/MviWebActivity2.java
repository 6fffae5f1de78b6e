/*
 * Routes MviWebActivity's state observation to the abstract observeViewStateCustom and makes
 * rendering a final no-op, so subclasses cannot render through renderViewState.
 */
package com.cyvarix.taoliapp.feat.web;

import com.cyvarix.taoliapp.fx.mvi.MviViewModel;

public abstract class MviWebActivity2<STATE, EFFECT, EVENT, VM extends MviViewModel<STATE, EFFECT, EVENT>> extends MviWebActivity<STATE, EFFECT, EVENT, VM> {
    @Override
    public final void observeViewState() {
        observeViewStateCustom();
    }

    public abstract void observeViewStateCustom();

    @Override
    public final void renderViewState(STATE state) {

    }
}
