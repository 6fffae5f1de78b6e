/*
 * Supplies the CreationExtras for creating a ViewModel. A caller-supplied producer takes priority,
 * then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no producer was given or the producer returned null, so
        // otherwise the owner is never resolved here.
        return extrasProducer?.invoke()?: run {
            val owner = ownerDelegate.value
            return if(owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            }else {
                CreationExtras.Empty
            }
        }
    }

}
