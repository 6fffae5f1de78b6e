/*
 * Forwards each call to the wrapped owner producer and returns whatever ViewModelStoreOwner it
 * yields.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(val ownerProducer: Function0<ViewModelStoreOwner>): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
