/*
 * Calls the wrapped producer each time and casts its result to ViewModelStoreOwner, throwing if it
 * is anything else.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
  val `$ownerProducer`: Function0<*>
) : Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner {
    return (`$ownerProducer`() as ViewModelStoreOwner)
  }
}
