/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory if the owner provides one,
 * otherwise the fragment's own default factory; reading ownerDelegate.value resolves the lazy
 * owner on first call.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class OralUnitListFragmentViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
