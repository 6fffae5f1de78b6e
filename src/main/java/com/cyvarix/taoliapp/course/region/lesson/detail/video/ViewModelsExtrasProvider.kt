/*
 * Supplies the CreationExtras for creating a ViewModel as a no-argument function, so it can be
 * passed where an extras producer lambda is expected.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取目标ViewModel的Extras
 *
 * @property extrasProducer [Function0]
 * @property ownerDelegate [Lazy]
 */
class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Uses the given producer if there is one; otherwise the owner's default extras if it has a
     * default factory; otherwise Empty. The lazy owner is only resolved in the fallback.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
