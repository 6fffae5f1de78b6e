/*
 * Yields the ViewModelStore of a lazily resolved owner, so view models live in that owner's scope.
 */
package com.cyvarix.taoliapp.practice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class PracticeFragmentViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on first call, not at construction.
        return ownerDelegate.value.viewModelStore
    }
}
