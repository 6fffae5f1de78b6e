/*
 * Shows the tutoring entries of a skills-course home item as a three-column grid. Building the
 * object binds the view at once: setView installs the adapter, replaces any spacing decoration and
 * loads item.tutoring. setListener then forwards each tapped entry to onItemClick.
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
import com.teldara.subject.bean.WeaknessesTutoring
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHomeBinding
import com.teldara.subject.ui.adapter.WeaknessesTutoringAdapter

class WeaknessesTutoringViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>,
    private val item: SkillsCourseHomeListBean,
    private val onItemClick: ((WeaknessesTutoring) -> Unit)
) {

    private val mAdapter by lazy {
        WeaknessesTutoringAdapter()
    }

    init {
        setView()
        setListener()
    }

    private fun setListener() {
        // The tapped entry is read back from mAdapter by its position, so the callback gets the
        // same object that setView passed in through setList.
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
        // Removing earlier decorations first keeps repeated binds of one RecyclerView from adding
        // 12dp of gap each time. The decoration's count of 3 agrees with the three-span layout
        // manager.
        holder.binding.rvCourse.removeAllItemDecorations()
        holder.binding.rvCourse.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                12.dpToPx(),
                false
            )
        )
        // Calling setList replaces the adapter's contents with item.tutoring, so a rebind shows
        // only the current item's entries.
        mAdapter.setList(item.tutoring)
    }
}
