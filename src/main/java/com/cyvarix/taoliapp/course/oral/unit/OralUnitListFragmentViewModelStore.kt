/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first access.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OralUnitListFragmentViewModelStore(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
