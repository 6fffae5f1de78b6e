/*
 * Wraps another owner producer and delegates each call to it, returning whatever owner it gives.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
