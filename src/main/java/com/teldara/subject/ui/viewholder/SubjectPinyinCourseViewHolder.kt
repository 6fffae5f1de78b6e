/*
 * Binds one home-page row with a fixed title, shown as a horizontal list of course modules from an
 * AllCoursePlateSort485, and forwards taps with a flag for the moreSubscript position. The
 * constructor calls setView before setListener. setView fills the title, key, layout, spacing and
 * list, then restores saved scroll state from HomePage.stateMap. The scroll listener keeps that
 * map entry current.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.teldara.subject.constants.SubjectConstants.HomePage
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.teldara.subject.ui.adapter.SubjectPinyinCourseAdapter
import app.strings.ResourceStrings

class SubjectPinyinCourseViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
    private val item: AllCoursePlateSort485,
    private val hskPinyinCourseItemClick: (AllCourseModule485, Boolean) -> Unit
) {

    // Key under which this row's scroll state is kept in HomePage.stateMap
    private var key = ""

    private val mAdapter by lazy {
        SubjectPinyinCourseAdapter()
    }

    init {
        setView()
        setListener()
    }

    private fun setListener() {
        // The flag is true only for the position equal to moreSubscript. With moreSubscript 3,
        // tapping position 3 passes true and tapping any other position passes false.
        mAdapter.onItemClickListener = { _, position, module ->
            hskPinyinCourseItemClick.invoke(module, position == mAdapter.moreSubscript)
        }
        // Clearing first keeps a single scroll listener when this binding is configured more than
        // once.
        holder.binding.rvCourse.clearOnScrollListeners()
        holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                HomePage.stateMap[key] = (holder.binding.rvCourse.layoutManager)?.onSaveInstanceState()
            }
        })
    }

    private fun setView() {
        if (item.courseModules.isNullOrEmpty()) {
            holder.binding.tvTitle.isVisible = false
            holder.binding.rvCourse.isVisible = false
            return
        }
        holder.binding.tvTitle.text = ResourceStrings.getString(R.string.localizable_key_course_name_pinyin)
        // The title never changes here, so the keys of these rows differ only by plateType.
        key = "${holder.binding.tvTitle.text}-${item.plateType}".encodeBase64()
        holder.binding.rvCourse.run {
            setupRecyclerView(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false), mAdapter)
            removeAllItemDecorations()
            addItemDecoration(LinearSpacingItemDecoration(dpToPx(16), dpToPx(12), dpToPx(16)))
        }
        // The adapter's value is overwritten only when item.moreSubscript is non-null and not -1.
        val moreSubscript = item.moreSubscript ?: -1
        if (moreSubscript != -1) {
            mAdapter.moreSubscript = moreSubscript
        }
        mAdapter.setList(item.courseModules)
        // Restoring runs after the list is set. Nothing happens when no state was saved under key.
        val mutableParcelable = HomePage.stateMap[key]
        mutableParcelable?.let {
            holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(it)
        }
    }

}
