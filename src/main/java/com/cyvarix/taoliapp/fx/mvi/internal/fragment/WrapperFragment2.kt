/*
 * Supplies the WrapperViewModel for binding-typed fragments, scoped to the fragment's own
 * ViewModel store and built with the owner's default factory and creation extras, so the instance
 * outlives configuration changes while that store lives.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import kotlin.LazyThreadSafetyMode

abstract class WrapperFragment2<VB : ViewBinding> : WrapperFragment<VB, WrapperViewModel>() {

    /**
     * Resolves the fragment as its own store owner on first use; the NONE mode skips locking, so
     * reads belong on the main thread.
     */
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        this as ViewModelStoreOwner
    }

    /**
     * None of these lambdas run until viewModel is first read, which must happen after the
     * fragment is attached, since only then does it have a ViewModel store.
     */
    private val viewModelDelegate: Lazy<WrapperViewModel> = createViewModelLazy(
        viewModelClass = WrapperViewModel::class,
        storeProducer = {
            ownerDelegate.value.viewModelStore
        },
        extrasProducer = {
            when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelCreationExtras
                }

                else -> CreationExtras.Empty
            }
        },
        factoryProducer = {
            when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelProviderFactory
                }

                else -> this.defaultViewModelProviderFactory
            }

        },
    )

    override val viewModel by viewModelDelegate


}
