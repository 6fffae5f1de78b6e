/*
 * Supplies CreationExtras for a lazily resolved ViewModel. A producer passed by the caller wins
 * when it exists and returns non-null. Otherwise the owner's default extras are used, and
 * CreationExtras.Empty when neither yields any.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
  val `$extrasProducer`: Function0<CreationExtras?>?,
  val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    val extrasProducer = this.`$extrasProducer`
    var extras: CreationExtras?
    if (extrasProducer != null) {
      extras = extrasProducer.invoke()
      if (extras != null) {
        return extras
      }
    }

    // fall back to the owner's default extras, or empty ones
    val owner: ViewModelStoreOwner = this.`$ownerDelegate`.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    extras = if (factory != null) factory.defaultViewModelCreationExtras else null
    if (extras == null) {
      extras = CreationExtras.Empty
    }
    return extras
  }
}
