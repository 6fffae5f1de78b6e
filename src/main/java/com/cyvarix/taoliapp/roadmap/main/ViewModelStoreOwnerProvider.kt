/*
 * Passes each call straight through to ownerProducer and returns its owner unchanged.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
