/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces ownerDelegate, so
 * the owner must be available by then.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelsStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
