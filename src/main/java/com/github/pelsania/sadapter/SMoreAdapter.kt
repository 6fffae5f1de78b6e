/*
 * Orders adapter positions as headers, then data rows or a single empty view, then footers. Header
 * and footer views live in sparse arrays whose keys are folded into the view type, so
 * onCreateViewHolder can find the stored view again. Data rows go to the subclass's getItemType,
 * bindItem and createItemHolder, with positions shifted past the headers. Only data rows are
 * bound; stored views are shown as they are.
 */
package com.github.pelsania.sadapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * header类型开始的值
         */
        const val HEADER_TYPE_BASE = 100000

        /**
         * footer类型开始的值
         */
        const val FOOTER_TYPE_BASE = 100100

        /**
         * empty类型的值
         */
        const val EMPTY_TYPE = 100200
    }


    private var emptyView: View? = null

    /**
     * 存放header的View
     */
    val headerViews = SparseArray<View>()

    /**
     * 存放Footer的View
     */
    val footerViews = SparseArray<View>()

    /**
     * Receives a data index, not an adapter position.
     */
    abstract fun getItemType(position: Int): Int

    abstract fun getDataSize(): Int

    open fun isEmptyPosition(position: Int): Boolean {
        // The empty view takes the slot right after the headers, and only while there is no data.
        return position == headerViews.size() && emptyView != null && getDataSize() == 0
    }

    open fun isDataPosition(position: Int): Boolean {
        // Example with 2 headers and 3 items: positions 2 to 4 are data.
        return position >= headerViews.size() && position < headerViews.size() + getDataSize() && getDataSize() > 0
    }

    fun setEmptyViewRef(emptyView: View?) {
        this.emptyView = emptyView
    }

    /**
     * 添加Footer
     */
    open fun addFooterView(view: View?) {
        // The key is the current count, and put replaces any view already stored under that key,
        // such as one added by insertFooterView.
        footerViews.put(footerViews.size(), view)
    }

    /**
     * 添加Footer
     */
    open fun insertFooterView(view: View?, type: Int) {
        footerViews.put(type, view)
    }

    /**
     * 添加Header
     */
    open fun addHeaderView(view: View?) {
        headerViews.put(headerViews.size(), view)
    }

    open fun insertHeaderView(view: View?, type: Int) {
        headerViews.put(type, view)
    }

    override fun getItemCount(): Int {
        // Example: 2 headers, 1 footer, no data and an empty view give 4; the same with 3 items
        // gives 6.
        return if (getDataSize() == 0 && emptyView != null) {
            headerViews.size() + footerViews.size() + 1
        } else {
            getDataSize() + headerViews.size() + footerViews.size()
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isEmptyPosition(position)) {
            return EMPTY_TYPE
        } else if (position < headerViews.size()) {
            // The type is the base plus the header's key, not its index; keys 0 to 99 keep it
            // below FOOTER_TYPE_BASE.
            return HEADER_TYPE_BASE + headerViews.keyAt(position)
        } else if (position >= getDataSize() + headerViews.size()) {
            // The body counts as one row while the empty view shows. Example with 2 headers, an
            // empty view and 1 footer: position 3 gives keyAt(3 - 1 - 2), which is keyAt(0).
            val bodySize = if (getDataSize() == 0 && emptyView != null) 1 else getDataSize()
            return FOOTER_TYPE_BASE + footerViews.keyAt(position - bodySize - headerViews.size())
        }
        return getItemType(position - headerViews.size())
    }

    /**
     * 获取数量
     */
    open fun getFooterCount(): Int {
        return footerViews.size()
    }

    /**
     * 获取数量
     */
    open fun getHeaderCount(): Int {
        return headerViews.size()
    }

    /**
     * 获取EmptyView
     */
    fun getEmptyView(): View? {
        return emptyView
    }

    /**
     * 重写
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isDataPosition(position)) {
            // bindItem gets the data index; for example, position 4 with 2 headers binds item 2.
            bindItem(holder, position - headerViews.size())
        }
    }


    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * 重写
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A data type from getItemType that falls inside the header, footer or empty ranges is
        // caught here and never reaches createItemHolder.
        if (viewType == EMPTY_TYPE) {
            return ItemHolder(emptyView!!)
        } else if (viewType >= HEADER_TYPE_BASE && viewType < FOOTER_TYPE_BASE) { //如果viewType是HEADER_TYPE_BASE+head的position
            // Finds the stored view by the key folded into the type.
            return ItemHolder(headerViews[viewType - HEADER_TYPE_BASE])
        } else if (viewType >= FOOTER_TYPE_BASE && viewType < EMPTY_TYPE) { //如果viewType是FOOTER_TYPE_BASE+foot的position
            return ItemHolder(footerViews[viewType - FOOTER_TYPE_BASE])
        }
        return createItemHolder(parent, viewType)
    }

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * 移除footer
     */
    open fun removeFooterView(v: View?) {
        // Drops the entry holding the given view, if present.
        val index = footerViews.indexOfValue(v)
        if (index >= 0) {
            footerViews.removeAt(index)
        }

        // The refresh runs even when the view was not found.
        notifyDataSetChanged()

    }

    /**
     * 添加EmptyView
     */
    open fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }
}
