/*
 * Adapts a lambda that produces a ViewModelStoreOwner to a function type; every call runs the
 * lambda again.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取目标ViewModel的Owner
 *
 * @property ownerProducer [Function0]
 */
class ViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
