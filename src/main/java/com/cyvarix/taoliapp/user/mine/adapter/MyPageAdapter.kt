/*
 * Shows toolbar entries as swipeable pages: buildItems splits a flat MyPageToolbarItem list into
 * MyPageItem pages, and each page is bound to a MyPageHolder that renders its entries in an inner
 * grid. Clicks flow back out through onItemClickListener, which is passed unchanged to every bound
 * holder. Callers must run buildItems before submitList, since the adapter only accepts ready-made
 * pages.
 */
package com.cyvarix.taoliapp.user.mine.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem
import com.cyvarix.taoliapp.user.mine.adapter.holder.MyPageHolder

class MyPageAdapter : ListAdapter<MyPageItem, RecyclerView.ViewHolder>(MyPageDiffCallback()) {

    var onItemClickListener: ((Int, MyPageToolbarItem) -> Unit)? = null

    /**
     * The hash covers id, index and list of the data class, so it changes whenever any of them
     * changes.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.hashCode().toLong()
    }

    fun buildItems(list: List<MyPageToolbarItem>?): List<MyPageItem> {
        val result = mutableListOf<MyPageItem>()
        // Null or empty input gives an empty page list rather than one blank page.
        if (list.isNullOrEmpty()) {
            return result
        }
        // For example, 19 items give chunks of 8, 8 and 3, producing pages indexed 0, 1 and 2.
        chunkItems(list).forEachIndexed { index, it ->
            result.add(
                MyPageItem(
                    id = it.hashCode().toString(),
                    index = index,
                    list = it
                )
            )
        }
        return result
    }

    // Splits the toolbar items into pages of 8
    fun chunkItems(items: List<MyPageToolbarItem>): List<List<MyPageToolbarItem>> {
        return items.chunked(8)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyPageHolder).also {
            val bean = getItem(position)
            it.bind(bean, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyPageHolder.create(parent)
    }
}
