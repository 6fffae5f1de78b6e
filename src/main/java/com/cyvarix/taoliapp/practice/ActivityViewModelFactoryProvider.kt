/*
 * Supplies the host activity's default ViewModel factory, looked up each time it is invoked.
 */
package com.cyvarix.taoliapp.practice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  /**
   * requireActivity throws if the fragment is detached.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
