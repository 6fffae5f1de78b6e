/*
 * Forwards to the wrapped owner producer, calling it anew on every invoke without caching its
 * result.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
