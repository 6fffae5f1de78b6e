/*
 * Defers to the wrapped producer, calling it anew each time an owner is requested.
 */
package com.cyvarix.taoliapp.practice

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
