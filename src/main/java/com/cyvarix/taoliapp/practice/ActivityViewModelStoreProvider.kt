/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are
 * activity-scoped.
 */
package com.cyvarix.taoliapp.practice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
