/*
 * Picks the ViewModelProvider.Factory: the owner's default factory when the owner offers one,
 * otherwise the fragment's own default factory.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProducer(
  val `$fragment`: Fragment,
  val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = this.`$ownerDelegate`.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    if (factory != null) {
      val defaultFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
      if (defaultFactory != null) {
        return defaultFactory
      }
    }

    // Reached when the owner is not a HasDefaultViewModelProviderFactory, or when its factory came
    // back null.
    return this.`$fragment`.defaultViewModelProviderFactory
  }
}
