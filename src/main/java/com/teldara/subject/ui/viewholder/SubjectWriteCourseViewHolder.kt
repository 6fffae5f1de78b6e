/*
 * Fills the writing-course section of a list item with a horizontal list of course modules.
 * setView runs first: a plate without modules hides the title and the list and stops there.
 * Otherwise it sets the title, builds a scroll-state key from the title and plate type, installs
 * the adapter and spacing, and restores any state stored under that key in
 * SubjectConstants.HomePage.stateMap. setListener then passes item clicks to the caller and saves
 * the layout manager's state under the same key whenever the scroll state changes.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.ResourceStrings
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.teldara.subject.constants.SubjectConstants
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.teldara.subject.ui.adapter.SubjectWriteCourseAdapter

class SubjectWriteCourseViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
    private val item: AllCoursePlateSort485,
    private val hskWriteCourseItemClick: ((AllCourseModule485, Boolean) -> Unit)
) {
    private val mAdapter by lazy {
        SubjectWriteCourseAdapter()
    }
    private var key = ""

    init {
        setView()
        setListener()
    }

    private fun setListener() {
        // The Boolean is true only when the clicked position equals the adapter's moreSubscript,
        // so with moreSubscript 5 a click on position 5 passes true.
        mAdapter.onItemClickListener = { _, position, itemBean ->
            hskWriteCourseItemClick.invoke(itemBean, position == mAdapter.moreSubscript)
        }
        // Each bind adds a fresh listener to the RecyclerView, so clearing first keeps listeners
        // from earlier binds from piling up and writing stale keys.
        holder.binding.rvCourse.clearOnScrollListeners()
        holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                SubjectConstants.HomePage.stateMap[key] =
                    holder.binding.rvCourse.layoutManager?.onSaveInstanceState()
            }
        })
    }

    private fun setView() {
        val courseList = item.courseModules
        if (courseList.isNullOrEmpty()) {
            holder.binding.tvTitle.visibility = View.GONE
            holder.binding.rvCourse.visibility = View.GONE
            return
        }
        holder.binding.tvTitle.text =
            ResourceStrings.getString(R.string.localizable_key_course_name_write)
        // Because plateType is part of the encoded text, two plates that share the same title
        // still keep separate saved scroll states.
        key = (holder.binding.tvTitle.text.toString() + "-" + item.plateType).encodeBase64()

        holder.binding.rvCourse.setupRecyclerView(
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false),
            mAdapter
        )
        // Old decorations are removed before the new one is added, so spacing does not grow each
        // time the same RecyclerView is bound again.
        holder.binding.rvCourse.removeAllItemDecorations()
        holder.binding.rvCourse.addItemDecoration(
            LinearSpacingItemDecoration(
                16.dpToPx(),
                12.dpToPx(),
                16.dpToPx()
            )
        )
        // A null moreSubscript becomes -1, and -1 leaves the adapter's current moreSubscript
        // unchanged.
        val moreSubscript = item.moreSubscript?: -1
        if (moreSubscript != -1) {
            mAdapter.moreSubscript = moreSubscript
        }
        mAdapter.setList(item.courseModules)

        // This runs after setList, so the saved state is applied once the new items are already in
        // the adapter.
        SubjectConstants.HomePage.stateMap[key]?.let {
            holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(it)
        }
    }
}
