/*
 * Provides the ViewModelStore of a lazily resolved owner as a no-argument function.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取目标ViewModel的Store
 *
 * @property ownerDelegate [Lazy]
 */
class ViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy owner, so the owner must be available by then.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
