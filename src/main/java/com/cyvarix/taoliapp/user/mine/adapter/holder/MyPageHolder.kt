/*
 * Renders one page as a nested RecyclerView. Each holder creates its own MyPageGridAdapter and a
 * four-column vertical grid once, then bind swaps in the page's entries and click listener. The
 * grid adapter lives as long as the holder, so a recycled holder diffs the new page against the
 * page it showed before.
 */
package com.cyvarix.taoliapp.user.mine.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemMineMyPageBinding
import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem
import com.cyvarix.taoliapp.user.mine.adapter.MyPageGridAdapter
import com.cyvarix.taoliapp.user.mine.adapter.MyPageItem

class MyPageHolder(
    private val binding: ItemMineMyPageBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        const val TAG = "MyPageHolder"

        /**
         * With eight entries per page this gives two rows of four.
         */
        const val SPAN_COUNT = 4

        fun create(parent: ViewGroup): MyPageHolder {
            val binding = ItemMineMyPageBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return MyPageHolder(binding)
        }
    }

    private val gridAdapter = MyPageGridAdapter()

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(
            binding.recyclerView.context,
            SPAN_COUNT, GridLayoutManager.VERTICAL, false
        )
        binding.recyclerView.adapter = gridAdapter
    }

    fun bind(bean: MyPageItem, listener: ((Int, MyPageToolbarItem) -> Unit)?) {
        // Reassigned on every bind because the holder is recycled across pages. The index passed
        // on is the position within this page's grid, not across all entries.
        gridAdapter.onItemClickListener = { index, bean ->
            listener?.invoke(index, bean)
        }
        gridAdapter.submitList(bean.list)
    }
}
