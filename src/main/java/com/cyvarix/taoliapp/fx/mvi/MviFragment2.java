/*
 * Fragment base whose subclasses observe state themselves: observeViewState only calls
 * observeViewStateCustom, and renderViewState is final and empty, so it draws nothing.
 */
package com.cyvarix.taoliapp.fx.mvi;

import androidx.viewbinding.ViewBinding;

public abstract class MviFragment2<
    VB extends ViewBinding, STATE, EFFECT, EVENT, VM extends MviViewModel<STATE, EFFECT, EVENT>>
    extends InternalMviFragment<VB, STATE, EFFECT, EVENT, VM> {

  public abstract void observeViewStateCustom();

  @Override
  public final void observeViewState() {
    observeViewStateCustom();
  }

  @Override
  public final void renderViewState(STATE state) {
    // use observeViewStateCustom
  }
}
