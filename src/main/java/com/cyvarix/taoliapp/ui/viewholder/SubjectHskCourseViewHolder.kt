/*
 * Binds one course plate, titled according to its plateType, as a horizontal row of courses, or
 * hides title and row when the plate has no courses. As in the init order, bindView sets cacheKey
 * and attaches the adapter before setupListeners adds the scroll listener, which saves layout
 * state under that key in CourseCache.CourseScrollStates.courseStates(). The saved state is read
 * back after the list is set. Taps are forwarded with a flag that tells whether the tapped
 * position is the selected one.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.content.Context
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.CourseCache
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.cyvarix.taoliapp.enums.AllCoursePlateType
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.ui.adapter.SubjectHskCourseAdapter
import com.ixrotor.library.mvvm.ktx.disableItemAnimation
import com.ixrotor.library.mvvm.ktx.setup
import course.CourseBean
import course.PlateBean
import app.strings.StringResources

/**
 * HSK课程
 * @param mContext Context
 * @param holder ViewBindingViewHolder<ItemSubjectAllCourseBinding>
 * @param item PlateBean
 * @param hskHskCourseItemClick Function2<CourseBean, Boolean, Unit>
 */
class SubjectHskCourseViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
    private val item: PlateBean,
    private val hskHskCourseItemClick: (CourseBean, selected:Boolean) -> Unit
) {

    private val adapter by lazy { createAdapter() }

    private var cacheKey = ""

    init {
        with(holder.binding) {
            bindView()
            setupListeners()
        }
    }

    private fun createAdapter(): SubjectHskCourseAdapter {
        return SubjectHskCourseAdapter()
    }

    private fun ItemSubjectAllCourseBinding.setupListeners() {
        // selected is true only when the tapped position equals adapter.selectPosition.
        adapter.setOnItemClickListener { _, position, itemBean ->
            hskHskCourseItemClick.invoke(itemBean, position == adapter.selectPosition)
        }

        // Removes all scroll listeners, including one added by an earlier bind of this view,
        // before adding the one for the current cacheKey.
        rvCourse.clearOnScrollListeners()
        rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                CourseCache.CourseScrollStates.courseStates()[cacheKey] = holder.binding.rvCourse.layoutManager?.onSaveInstanceState()
            }
        })
    }

    private fun ItemSubjectAllCourseBinding.bindView() {
        if (!item.courseList.isNullOrEmpty()) {
            tvTitle.isVisible = true
            rvCourse.isVisible = true
            // Only plateType values matching TYPE_3, TYPE_6 and TYPE_7 get a title; any other
            // value leaves the title empty.
            tvTitle.text = when (item.plateType) {
                AllCoursePlateType.TYPE_3.type -> StringResources.getString(R.string.localizable_key_course_name_live)
                AllCoursePlateType.TYPE_6.type -> StringResources.getString(R.string.localizable_key_course_name_slicingcourse)
                AllCoursePlateType.TYPE_7.type -> StringResources.getString(R.string.localizable_key_course_name_system)
                else -> ""
            }

            // With an empty title the key is built from "-" plus plateType alone, e.g. "-9" for
            // plateType 9.
            cacheKey = StringUtils.toCacheKey(tvTitle.text.toString() + "-" + item.plateType)
            rvCourse.setup(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), adapter)
            rvCourse.disableItemAnimation()
            // Decorations from earlier binds are removed, so only the single spacing decoration
            // below remains.
            while (rvCourse.itemDecorationCount > 0) rvCourse.removeItemDecorationAt(0)
            rvCourse.addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtil.dpToPx(16),
                    DensityUtil.dpToPx(12),
                    DensityUtil.dpToPx(16),
                )
            )

            // Null or -1 leaves the adapter's selection unchanged; otherwise it is set before the
            // list arrives.
            item.selectPosition?.takeIf { it != -1 }?.let { adapter.setSelectPosition(it) }
            adapter.setList(item.courseList)
            val state = CourseCache.CourseScrollStates.courseStates()[cacheKey] as Parcelable?
            state?.let { holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(state) }

        } else {
            tvTitle.isVisible = false
            rvCourse.isVisible = false
        }
    }
}
