/*
 * RecyclerView adapter that inflates each row through a ViewBinding factory that subclasses
 * supply, and hands the binding to every holder it creates.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BaseQuickAdapter backed by ViewBinding.
 */
abstract class ViewBindingQuickAdapter<VB : ViewBinding, T>(
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, ViewBindingViewHolder<VB>>(0, data) {


    /**
     * Typically a generated binding's inflate reference, called with a null-free parent and attach
     * set to false.
     */
    abstract fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, VB>

    /**
     * Holds only the binding from the latest onCreateDefViewHolder call, so getBinding reflects
     * the most recently created holder.
     */
    private var _binding: VB? = null

    fun getBinding() = _binding as VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        val inflater = getBindingInflater().invoke(LayoutInflater.from(parent.context), parent, false)

        _binding = inflater ?: throw IllegalStateException("ViewBinding is NULL!")
        return ViewBindingViewHolder(getBinding(), getBinding().root)
    }

}
