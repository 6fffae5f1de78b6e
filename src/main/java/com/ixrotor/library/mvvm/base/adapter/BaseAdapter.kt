/*
 * A generic RecyclerView adapter over a nullable item list and a ViewBinding type. Each new holder
 * is inflated through the subclass's createBindingInstance, and each bind passes the item at that
 * position to bindDataWithViewHolder; updateData swaps the list and refreshes every row.
 */
package com.ixrotor.library.mvvm.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(private var itemList: List<T>?) :
    RecyclerView.Adapter<BaseAdapter<T, VB>.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding, because each onCreateViewHolder overwrites
     * it, so once several holders exist it need not match any particular row.
     */
    lateinit var mBinding: VB

    // 抽象方法用于创建 ViewBinding 实例
    abstract fun createBindingInstance(
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ): VB

    fun inflateBinding(group: ViewGroup): VB {
        val context = group.context
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView attaches each item view to the list itself.
        mBinding = createBindingInstance(inflater, group, false)
        mBinding.toString()
        return mBinding
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    open fun getViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so the !! is only reached once the list is known to be
        // non-null.
        return if (itemList.isNullOrEmpty()) 0 else itemList!!.size
    }

    fun updateData(itemList: List<T>?) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList?.get(position)
        /**
         * Null elements are not passed on, so bindDataWithViewHolder only ever receives non-null
         * items.
         */
        if (item != null) {
            bindDataWithViewHolder(holder.binding, item, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = inflateBinding(parent)
        return ViewHolder(binding)
    }

    // 抽象方法用于绑定数据到 ViewHolder
    abstract fun bindDataWithViewHolder(binding: VB, item: T, position: Int)
}
