/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is initialized on the first
 * invoke and the same owner is used afterward.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
