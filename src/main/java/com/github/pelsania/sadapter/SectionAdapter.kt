/*
 * Groups section values (T) with their item lists (S) and shows them as one flat RecyclerView
 * list. Sections live in data, and addSections builds flatItems, which maps each adapter position
 * to a header or an item. getDataSize, getItemType and bindItem all read positions through
 * flatItems. Header rows are type 1 and inflate sectionLayout; item rows are type 0 and inflate
 * itemLayout, both taken from the subclass's LayoutId annotation.
 */
package com.github.pelsania.sadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair

/**
 * section adapter 分组适配器，布局由子类上的 LayoutId 注解指定，必须是abs类
 */
abstract class SectionAdapter<T, S> : SMoreAdapter() {

    val data = arrayListOf<Pair<T, ArrayList<S>>>()
    /**
     * Returns the same list object as data, not a copy.
     */
    val sections: ArrayList<Pair<T, ArrayList<S>>>
        get() = data
    /**
     * One entry per row in display order; sectionIndex and itemIndex point back into data.
     */
    val flatItems = arrayListOf<SectionPosition>()
    /**
     * Set by the first createItemHolder call; reading it earlier throws.
     */
    lateinit var mContext: Context
    var itemLayout = 0
    var sectionLayout = 0

    var itemClickListener: ((v: View, item: T, position: Int) -> Unit)? = null
    var sectionClickListener: ((v: View, item: S, position: Int) -> Unit)? = null

    init {
        // Without the annotation both layout ids stay 0.
        val annotation = this.javaClass.getAnnotation(LayoutId::class.java)
        itemLayout = annotation?.value ?: 0
        sectionLayout = annotation?.section ?: 0
    }

    // viewType 0 为组内项，其余为组头
    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(
            if (viewType == 0) itemLayout else sectionLayout, parent, false
        )
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getDataSize(): Int {
        return flatItems.size
    }

    abstract fun bindSectionHeader(v: View, item: T, position: Int)
    abstract fun bindItem(v: View, item: S, position: Int)
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val cur = flatItems[position]
        if (cur.isHeader) {
            val second = data[cur.sectionIndex].first
            bindSectionHeader(holder.itemView, second, position)
            // itemClickListener is attached to header rows and receives the section value, while
            // sectionClickListener below is attached to item rows.
            itemClickListener?.let {
                holder.itemView.setOnClickListener { _ ->
                    it(holder.itemView, data[cur.sectionIndex].first, position)
                }
            }
        } else {
            val second = data[cur.sectionIndex].second[cur.itemIndex]
            bindItem(holder.itemView, second, position)
            sectionClickListener?.let {
                holder.itemView.setOnClickListener { _ ->
                    it(holder.itemView, data[cur.sectionIndex].second[cur.itemIndex], position)
                }
            }
        }
    }

    override fun getItemType(position: Int): Int {
        val header = flatItems[position].isHeader
        return if (header) 1 else 0
    }

    /**
     * Clears first, so the given sections replace the old ones instead of being appended.
     */
    fun setData(dat: ArrayList<Pair<T, ArrayList<S>>>?) {
        data.clear()
        flatItems.clear()
        addSections(dat)
    }

    /**
     * Appends to data, then rebuilds flatItems from all sections. For [(A,[x,y]),(B,[])] the rows
     * are header 0, item 0/0, item 0/1 and header 1, so an empty section still gets its header. A
     * null argument clears everything instead.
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
