/*
 * Chooses the ViewModelProvider.Factory for an owner-scoped ViewModel, falling back to the
 * fragment's own default factory.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelsFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    /**
     * Reading value forces the lazy owner. If that owner does not implement
     * HasDefaultViewModelProviderFactory, the safe cast yields null and the fragment's default
     * factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
