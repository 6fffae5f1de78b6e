/*
 * Picks creation extras in order: the given producer's result, then the owner's default extras if
 * the owner has a default factory, else empty extras; reading the owner resolves the lazy
 * delegate.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        }
    }
