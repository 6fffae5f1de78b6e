/*
 * Supplies ViewModel creation extras, using the given producer when one is present and otherwise
 * the host activity's defaults.
 */
package com.cyvarix.taoliapp.practice

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // requireActivity throws when the fragment is not attached to an activity.
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
