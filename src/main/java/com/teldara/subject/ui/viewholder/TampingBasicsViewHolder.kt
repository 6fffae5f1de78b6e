/*
 * Shows the basics of a skills-course home item as a three-column grid and reports taps to the
 * caller. The init block sets up the grid and its data first, then attaches the click listener.
 * setListener looks up the tapped item in the adapter by position, so the caller receives an entry
 * from item.basics.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.teldara.subject.bean.TampingBasics
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHomeBinding
import com.teldara.subject.ui.adapter.TampingBasicsAdapter

class TampingBasicsViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>,
    private val item: SkillsCourseHomeListBean,
    private val onItemClick: ((TampingBasics) -> Unit)
) {

    private val mAdapter by lazy {
        TampingBasicsAdapter()
    }

    init {
        setView()
        setListener()
    }

    private fun setListener() {
        // The adapter and view arguments are ignored, and only the position is used to fetch the
        // item from mAdapter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            onItemClick.invoke(data)
        }
    }

    private fun setView() {
        holder.binding.rvCourse.setupRecyclerView(
            GridLayoutManager(mContext, 3),
            mAdapter
        )
        // Clearing decorations before adding one keeps 12dp grid spacing from stacking on a
        // recycled view. The column count 3 matches the GridLayoutManager span above.
        holder.binding.rvCourse.removeAllItemDecorations()
        holder.binding.rvCourse.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                12.dpToPx(),
                false
            )
        )
        // The grid shows whatever item.basics holds, replacing any list the adapter had before.
        mAdapter.setList(item.basics)
    }
}
