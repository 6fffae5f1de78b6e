/*
 * Binds the writing-course plate into the shared item layout as a horizontal row with a fixed
 * title and an optional preselected course. Both views are hidden when the plate has no courses.
 * The constructor calls bindData and then bindListeners, and that order matters here because
 * bindData clears the scroll listeners. Calling them the other way round would remove the freshly
 * added listener that saves the position under scrollKey.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.cyvarix.taoliapp.fx.common.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.ui.adapter.SubjectWriteCourseAdapter
import com.ixrotor.library.mvvm.ktx.RecyclerViewKtx
import app.strings.StringResources
import x7.CourseBean
import x7.PlateBean
import y7.CourseCache

/**
 * 全部课程-写字课程
 */
class SubjectWriteCourseViewHolder(
  mContext: Context,
  holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
  item: PlateBean,
  hskWriteCourseItemClick: (itemBean: CourseBean, isDefaultChecked: Boolean) -> Unit
) {

  private val context: Context
  private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>
  private val item: PlateBean
  private val lazyAdapter by lazy { createAdapter() }

  /**
   * Receives the tapped course and whether its index equals the adapter's selected position at
   * click time.
   */
  private val itemClickListener: (itemBean: CourseBean, isDefaultChecked: Boolean) -> Unit

  private var scrollKey: String

  init {
    context = mContext
    this.holder = holder
    this.item = item
    itemClickListener = hskWriteCourseItemClick
    scrollKey = ""

    bindData()
    bindListeners()
  }

  private fun getAdapter() = lazyAdapter

  private fun createAdapter(): SubjectWriteCourseAdapter {
    return SubjectWriteCourseAdapter()
  }

  private fun bindListeners() {
    // Compares the tapped index with the current getSelectedPosition(), so the flag follows any
    // selection change the adapter has made since binding.
    getAdapter().setOnItemClickListener { _, index, itemBean ->
      itemClickListener(itemBean, index == getAdapter().getSelectedPosition())
    }

    // No clear happens here; it relies on bindData having already removed listeners from earlier
    // binds of this reused RecyclerView.
    holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        CourseCache.ScrollStates.getMap()
          .put(
            scrollKey,
            holder.binding.rvCourse.layoutManager?.onSaveInstanceState()
          )
      }
    })
  }

  private fun bindData() {
    item.courseList.let {
      // Runs before the empty check, so old scroll listeners are removed even when the plate ends
      // up hidden.
      holder.binding.rvCourse.clearOnScrollListeners()
      if (null == it || it.isEmpty()) {
        holder.binding.tvTitle.visibility = View.GONE
        holder.binding.rvCourse.visibility = View.GONE
        return
      }
      holder.binding.tvTitle.visibility = View.VISIBLE
      holder.binding.rvCourse.visibility = View.VISIBLE

      holder.binding.tvTitle.text = StringResources.getString(R.string.localizable_key_course_name_write)

      // The encoded title plus "-" and the plate id form the key, and the scroll listener reads it
      // when saving.
      scrollKey =
        StringUtils.encode(holder.binding.tvTitle.text.toString() + "-" + item.plateId)

      // Drops every decoration so that repeated binds of the same RecyclerView don't accumulate
      // spacing.
      while (holder.binding.rvCourse.itemDecorationCount > 0) {
        holder.binding.rvCourse.removeItemDecorationAt(0)
      }
      RecyclerViewKtx.setup(
        holder.binding.rvCourse,
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
        getAdapter()
      )
      RecyclerViewKtx.applyDefaults(holder.binding.rvCourse)
      holder.binding.rvCourse.addItemDecoration(
        LinearSpacingItemDecoration(
          DensityUtil.dip2px(16),
          DensityUtil.dip2px(12),
          DensityUtil.dip2px(16)
        )
      )

      // A null checkedIndex maps to -1, which skips setSelectedPosition. A checkedIndex of 0
      // selects the first course, and it is applied before setList.
      val selectedPosition = item.checkedIndex ?: -1
      if (selectedPosition != -1) getAdapter().setSelectedPosition(selectedPosition)
      getAdapter().setList(item.courseList)
      // 恢复RecyclerView的状态
      CourseCache.ScrollStates.getMap().get(scrollKey)?.let {
        holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(it as Parcelable?)
      }
    }
  }
}
