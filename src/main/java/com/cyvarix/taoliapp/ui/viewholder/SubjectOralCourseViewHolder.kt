/*
 * Binds one oral-course plate into a shared item layout: a title picked from the first course's
 * type, and a grid of courses below it. Both views are hidden when the plate has no courses. The
 * constructor does all the work by calling bindData and then bindListeners, so the cached scroll
 * position is restored before the listener that saves it is attached. Both steps share scrollKey,
 * which ties the saved layout state to the displayed title and the plate id.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.fx.common.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.ui.adapter.SubjectOralCourseAdapter
import com.ixrotor.library.mvvm.ktx.RecyclerViewKtx
import app.strings.StringResources
import x7.CourseBean
import x7.PlateBean
import y7.CourseCache

/**
 * 全部课程-口语课程
 */
class SubjectOralCourseViewHolder(
  mContext: Context,
  holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
  item: PlateBean,
  hskOralCourseItemClick: (itemBean: CourseBean) -> Unit
) {

  private val context: Context
  private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>
  private val item: PlateBean
  /**
   * Built on first use, so bindData and bindListeners share one adapter for each holder object.
   */
  private val lazyAdapter by lazy { createAdapter() }

  private val itemClickListener: (itemBean: CourseBean) -> Unit

  /**
   * Key into CourseCache.ScrollStates. bindData assigns it and the scroll listener reads it each
   * time it fires.
   */
  private var scrollKey: String

  init {
    context = mContext
    this.holder = holder
    this.item = item
    itemClickListener = hskOralCourseItemClick
    scrollKey = ""

    bindData()
    bindListeners()
  }

  private fun getAdapter() = lazyAdapter

  private fun createAdapter(): SubjectOralCourseAdapter {
    return SubjectOralCourseAdapter()
  }

  private fun bindListeners() {
    // Forwards only the tapped course bean; the other two callback arguments are ignored.
    getAdapter().setOnItemClickListener { _, _, itemBean ->
      itemClickListener(itemBean)
    }

    // The RecyclerView belongs to a reused item view. Without this clear, listeners from earlier
    // binds would keep writing layout states under their own old keys.
    holder.binding.rvCourse.clearOnScrollListeners()
    holder.binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Saves the layout manager's state on every scroll state change, not only when scrolling
        // stops. If there is no layout manager, null is stored under the key.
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
      // A null or empty course list hides both views and returns before scrollKey, the layout
      // manager and the adapter data are touched.
      if (null == it || it.isEmpty()) {
        holder.binding.tvTitle.visibility = View.GONE
        holder.binding.rvCourse.visibility = View.GONE
        return
      }
      holder.binding.tvTitle.visibility = View.VISIBLE
      holder.binding.rvCourse.visibility = View.VISIBLE

      holder.binding.rvCourse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = 0
      }
      // Only the first course decides the title, so a list of mixed types still shows the single
      // title chosen from its first entry.
      val type = it[0].courseType

      if (type == StudyCourseType.TYPE_1.type) {
        holder.binding.tvTitle.text = StringResources.getString(R.string.course_home_oral_course_english_tip)
      } else if (type == StudyCourseType.TYPE_2.type) {
        holder.binding.tvTitle.text = StringResources.getString(R.string.course_home_oral_course_vietnam_tip)
      } else {
        holder.binding.tvTitle.text = StringResources.getString(R.string.course_home_oral_course_tip)
      }

      // Joins the displayed title and the plate id, so plateId 12 encodes the title plus "-12".
      // The same plate id shown under another title gets its own saved position.
      scrollKey =
        StringUtils.encode(holder.binding.tvTitle.text.toString() + "-" + item.plateId)

      // Four columns when DeviceUtils.isTablet() is true, otherwise two; the decoration below must
      // use the same span count.
      val spanCount = if (DeviceUtils.isTablet()) 4 else 2
      RecyclerViewKtx.setup(
        holder.binding.rvCourse,
        GridLayoutManager(context, spanCount),
        getAdapter()
      )
      RecyclerViewKtx.applyDefaults(holder.binding.rvCourse)
      // Walks backwards so that removing index i doesn't shift the indices still to be checked.
      // Only GridSpacingItemDecoration entries are removed, so repeated binds don't stack spacing.
      for (i in holder.binding.rvCourse.itemDecorationCount - 1 downTo 0) {
        if (holder.binding.rvCourse.getItemDecorationAt(i) is GridSpacingItemDecoration) {
          holder.binding.rvCourse.removeItemDecorationAt(i)
        }
      }
      holder.binding.rvCourse.addItemDecoration(
        GridSpacingItemDecoration(
          spanCount,
          DensityUtil.dp2px(14f),
          true
        )
      )
      holder.binding.rvCourse.setHandleDisable(true)

      getAdapter().setList(item.courseList)
      // 恢复RecyclerView的状态
      CourseCache.ScrollStates.getMap().get(scrollKey)?.let {
        holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(it as Parcelable?)
      }
    }
  }
}
