/*
 * Does the same as SectionAdapter, but builds rows from ViewBinding classes instead of layout ids:
 * scls for headers and cls for items. createItemHolder wraps the binding in a BaseViewHolder.
 * bindItem uses the flatItems entry for the position to choose between bindSectionHeader and
 * bindItem, and passes each the binding cast to its type.
 */
package com.github.pelsania.sadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.Pair

/**
 * section binding adapter 分组适配器
 */
abstract class SectionBindingAdapter<SVB : ViewBinding, VB : ViewBinding, T, S>(
    var scls: Class<SVB>,
    var cls: Class<VB>
) : SMoreAdapter() {

    val data = arrayListOf<Pair<T, ArrayList<S>>>()
    val sections: ArrayList<Pair<T, ArrayList<S>>>
        get() = data
    val flatItems = arrayListOf<SectionPosition>()
    /**
     * Set by the first createItemHolder call; reading it earlier throws.
     */
    lateinit var mContext: Context

    // 通过反射调用 ViewBinding 的静态 inflate 方法；viewType 0 为组内项，其余为组头
    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Reflectively calls the binding class's static inflate(LayoutInflater, ViewGroup,
        // boolean) with attachToParent false. getMethod throws if that exact signature is missing.
        // The cast to VB is unchecked under erasure, so header bindings also pass through it.
        val invoke = (if (viewType == 0) cls else scls).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(mContext), parent, false) as VB
        return BaseViewHolder(invoke)
    }

    override fun getDataSize(): Int {
        return flatItems.size
    }

    abstract fun bindSectionHeader(binding: SVB, item: T, position: Int)
    abstract fun bindItem(binding: VB, item: S, position: Int)
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag points back to the holder, which must be the BaseViewHolder from
        // createItemHolder for the casts below to succeed.
        holder.itemView.tag = holder
        val cur = flatItems[position]
        if (cur.isHeader) {
            val second = data[cur.sectionIndex].first
            bindSectionHeader(
                ((holder.itemView.tag) as BaseViewHolder).binding as SVB,
                second,
                position
            )
        } else {
            val second = data[cur.sectionIndex].second[cur.itemIndex]
            bindItem(
                ((holder.itemView.tag) as BaseViewHolder).binding as VB,
                second,
                position
            )
        }
    }

    override fun getItemType(position: Int): Int {
        val header = flatItems[position].isHeader
        return if (header) 1 else 0
    }

    /**
     * Clears first, so the given sections replace the old ones.
     */
    fun setData(dat: ArrayList<Pair<T, ArrayList<S>>>?) {
        data.clear()
        flatItems.clear()
        addSections(dat)
    }

    /**
     * After appending, rebuilds flatItems over all sections as a header followed by its items,
     * while a null argument clears both lists. In either case the whole list is notified as
     * changed.
     */
    fun addSections(dat: ArrayList<Pair<T, ArrayList<S>>>?) {
        if (dat == null) {
            data.clear()
            flatItems.clear()
        } else {
            data.addAll(dat)
            // 按全部分组重建扁平列表：每组一个组头，后跟组内各项
            flatItems.clear()
            for ((i, d) in data.withIndex()) {
                flatItems.add(SectionPosition(true, i, 0))
                for ((j, _) in d.second.withIndex()) {
                    flatItems.add(SectionPosition(false, i, j))
                }
            }
        }
        notifyDataSetChanged()
    }

}
