/*
 * Shows a SkillsCourseHomeListBean's review entries as a three-column grid in the row's rvCourse
 * and passes a tapped cell's BeforeExamReview to the caller's onItemClick. All the work runs from
 * the constructor. setView attaches the layout manager, the adapter, the spacing and the data, and
 * then setListener hooks up taps. Nothing is public, so each bind of a row needs a new instance.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.bean.BeforeExamReview
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHomeBinding
import com.teldara.subject.ui.adapter.BeforeExamReviewAdapter

class BeforeExamReviewViewHolder {

    private val mContext: Context

    private val holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>
    /**
     * Each instance gets its own adapter, created lazily on first use in setView.
     */
    private val mAdapter: BeforeExamReviewAdapter by lazy { BeforeExamReviewAdapter() }
    private val item: SkillsCourseHomeListBean
    private val onItemClick: (item: BeforeExamReview) -> Unit

    constructor(
        mContext: Context,
        holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>,
        item: SkillsCourseHomeListBean,
        onItemClick: (item: BeforeExamReview) -> Unit
    ) {
        this.mContext = mContext
        this.holder = holder
        this.item = item
        this.onItemClick = onItemClick
        setView()
        setListener()
    }


    private fun setListener() {
        // The position comes from the adapter, so getItem resolves it against the list that
        // setView handed over.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(mAdapter.getItem(position))
        }
    }

    private fun setView() {
        holder.binding.rvCourse.setupRecyclerView(
            GridLayoutManager(mContext, 3),
            mAdapter
        )

        // The row view is recycled and rebound through new instances, so old decorations are
        // removed first; otherwise the spacing would stack up on every bind.
        holder.binding.rvCourse.removeAllItemDecorations()
        holder.binding.rvCourse.addItemDecoration(
            GridSpacingItemDecoration(3, dpToPx(12), false)
        )
        // Replaces whatever list the adapter held, so a rebind shows only this item's review
        // entries.
        mAdapter.setList(item.review)

    }


}
