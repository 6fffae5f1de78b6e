/*
 * Supplies CreationExtras for a view model. An explicit producer takes priority, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.cyvarix.taoliapp.practice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class PracticeFragmentCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null producer result returns early, so ownerDelegate is never resolved on this
        // path.
        extrasProducer?.invoke()?.let { return it }
        // Owners that do not implement HasDefaultViewModelProviderFactory fall through to Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
