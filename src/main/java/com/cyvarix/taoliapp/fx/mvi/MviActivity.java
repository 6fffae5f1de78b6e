/*
 * Activity base that keeps InternalMviActivity's own observeViewState and marks it final, so
 * subclasses cannot change how state is observed.
 */
package com.cyvarix.taoliapp.fx.mvi;

import androidx.viewbinding.ViewBinding;

public abstract class MviActivity<
        VB extends ViewBinding, STATE, EFFECT, EVENT, VM extends MviViewModel<STATE, EFFECT, EVENT>>
    extends InternalMviActivity<VB, STATE, EFFECT, EVENT, VM> {

  @Override
  public final void observeViewState() {
    super.observeViewState();
  }
}
