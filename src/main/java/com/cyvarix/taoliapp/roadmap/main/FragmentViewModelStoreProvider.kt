/*
 * Supplies the view-model store of the lazily resolved owner; the first call resolves the owner
 * and later calls reuse it.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
