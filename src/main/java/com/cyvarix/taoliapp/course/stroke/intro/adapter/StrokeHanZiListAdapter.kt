/*
 * Shows character groups as a vertical list. Each row is titled with its one-based group number
 * and holds its own fixed 10-column grid of characters. convert sets the title, then rebuilds the
 * inner StrokeHanZiSingleAdapter and grid for the row's item, capped at 100 characters. Row clicks
 * and character clicks both go to onItemClickListener with the row's position, so a click on any
 * character in a group reports the group, not the character.
 */
package com.cyvarix.taoliapp.course.stroke.intro.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.ResourceStrings
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemStrokeHanZiListBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * 汉字分组列表 adapter
 */
open class StrokeHanZiListAdapter :
    ViewBindingQuickAdapter<ItemStrokeHanZiListBinding, HanZiDataItem>() {

    companion object {
        private const val TAG = "StrokeHanZiListAdapter"

        // 汉字列表要求固定10列
        private const val SPAN_COUNT = 10

        // 汉字列表最大不能超过100
        private const val MAX_ITEM_COUNT = 100
    }

    /**
     * Receives the clicked view and the group's layout position. Inner adapters capture whatever
     * value this holds when the row is bound, so set it before binding.
     */
    var onItemClickListener: ((View, Int) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemStrokeHanZiListBinding =
        ItemStrokeHanZiListBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ItemStrokeHanZiListBinding>,
        item: HanZiDataItem
    ) {
        // A layoutPosition of 0 is titled as group 1.
        val position = holder.layoutPosition + 1
        holder.binding.apply {
            hanZiTitleTv.text =
                ResourceStrings.getFormattedString(R.string.stroke_han_zi_group, position)
        }
        updateHanZiRecyclerView(holder, item)
    }

    private fun updateHanZiRecyclerView(
        holder: ViewBindingViewHolder<ItemStrokeHanZiListBinding>,
        item: HanZiDataItem
    ) {
        // A new inner adapter is built on every bind and given this row's position, so its clicks
        // report the group.
        val adapter = StrokeHanZiSingleAdapter(onItemClickListener, holder.layoutPosition)

        val context = holder.itemView.context
        holder.binding.hanZiRecyclerView.adapter = adapter
        holder.binding.hanZiRecyclerView.layoutManager =
            object : GridLayoutManager(context, SPAN_COUNT, RecyclerView.VERTICAL, false) {
                // The inner grid does not scroll. It lays out all its cells inside the row, and
                // scrolling stays with the outer list.
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }

        val hanziList = item.hanziList
        if (hanziList != null) {
            // For example, 150 characters show only the first 100, while 100 or fewer are shown as
            // they are.
            val showList = if (hanziList.size >= MAX_ITEM_COUNT) {
                val subList = hanziList.subList(0, MAX_ITEM_COUNT)
                subList
            } else {
                hanziList
            }
            adapter.setList(showList)
        } else {
            adapter.setList(arrayListOf())
        }
    }

    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<ItemStrokeHanZiListBinding>,
        viewType: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        // The spacing decoration is added once per holder here. Adding it in convert would stack
        // another spacing on every rebind.
        viewHolder.binding.apply {
            hanZiRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    SPAN_COUNT,
                    dpToPx(4),
                    true,
                )
            )
            hanZiListCl.onDebouncedClick {
                onItemClickListener?.invoke(it, viewHolder.layoutPosition)
            }
        }
    }
}
