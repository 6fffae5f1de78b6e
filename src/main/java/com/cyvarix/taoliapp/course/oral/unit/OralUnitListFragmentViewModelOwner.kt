/*
 * Casts the producer's result to ViewModelStoreOwner; any other result throws ClassCastException
 * when invoked.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.lifecycle.ViewModelStoreOwner

private class OralUnitListFragmentViewModelOwner(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
