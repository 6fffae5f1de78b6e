/*
 * A base adapter whose subclasses supply a ViewBinding inflater in place of a layout id, which is
 * why 0 is passed to BaseQuickAdapter. Each new holder inflates its own binding, and its root
 * becomes the item view.
 */
package com.cyvarix.taoliapp.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class ViewBindingQuickAdapter<VB : ViewBinding, T>
@JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, ViewBindingViewHolder<VB>>(0, data) {

    /**
     * Returns a function that when invoked returns a VB.
     *
     * @return A function that when invoked returns a ViewBinding.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    /**
     * Only the binding inflated most recently; each holder keeps its own.
     */
    private var _binding: VB? = null
    private val binding: VB
        get() = _binding!!

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<VB> {
        val inflate = getBindingInflater()
        val layoutInflate = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself.
        _binding = inflate.invoke(layoutInflate, parent, false)
        if (_binding == null) {
            throw IllegalStateException("ViewBinding is NULL!")
        }
        return ViewBindingViewHolder(binding, binding.root)
    }
}
