/*
 * Binds the course plate as a titled horizontal row of courses, or hides title and row when the
 * plate has no courses. init runs bindView, which fills cacheKey and attaches the adapter, before
 * setupListeners, whose scroll listener writes to CourseCache.CourseScrollStates.courseStates()
 * under that key. The saved state is restored on the next bind, taps are forwarded with a selected
 * flag, and scrollToTarget moves the row to a position taken from the current user's grade.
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
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.StringUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.ui.adapter.SubjectBasicCourseAdapter
import com.ixrotor.library.mvvm.ktx.disableItemAnimation
import com.ixrotor.library.mvvm.ktx.setup
import course.CourseBean
import course.PlateBean
import app.strings.StringResources
import user.UserManager

/**
 * 基础课程ViewHolder
 * @param mContext Context
 * @param holder ViewBindingViewHolder<ItemSubjectAllCourseBinding>
 * @param item PlateBean
 * @param hskBasicCourseItemClick Function2<CourseBean, Boolean, Unit>
 */
class SubjectBasicCourseViewHolder(
    private val mContext: Context,
    private val holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
    private val item: PlateBean,
    private val hskBasicCourseItemClick: (CourseBean, selected: Boolean) -> Unit
) {
    private val adapter by lazy { createAdapter() }

    private var cacheKey = ""

    init {
        with(holder.binding) {
            bindView()
            setupListeners()
        }
    }

    private fun createAdapter(): SubjectBasicCourseAdapter {
        return SubjectBasicCourseAdapter()
    }

    private fun ItemSubjectAllCourseBinding.setupListeners() {
        // The Boolean passed on is true only when the tapped position equals
        // adapter.selectPosition, e.g. tapping position 2 while selectPosition is 2.
        adapter.setOnItemClickListener { _, position, itemBean ->
            hskBasicCourseItemClick.invoke(itemBean, position == adapter.selectPosition)
        }

        // Clears every scroll listener on the view, so a rebound view does not keep a listener
        // from an earlier holder that writes under an old key.
        rvCourse.clearOnScrollListeners()
        rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                CourseCache.CourseScrollStates.courseStates()[cacheKey] = holder.binding.rvCourse.layoutManager?.onSaveInstanceState()
            }
        })

    }

    fun scrollToTarget(list: MutableList<CourseBean>?) {
        // Takes orderNo of the last item; a null or empty list, or a null orderNo, gives -1, which
        // ends the method below.
        val maxOrderNo = list?.takeIf { it.isNotEmpty() }?.lastOrNull()?.orderNo ?: -1

        val ixrotorGradeCode = UserManager.getUserEntity()?.ixrotorGradeCode ?: -1
        val collectInformationGrade = UserManager.getUserEntity()?.collectInformationGrade ?: -1

        if (maxOrderNo == -1) return

        // When the grade exceeds maxOrderNo, the row goes to the last index instead: with five
        // items whose last orderNo is 6, grade 8 scrolls to position 4 and grade 3 scrolls to
        // position 3. list is non-null there because maxOrderNo came from it.
        when {
            // ixrotorGradeCode takes priority over collectInformationGrade, and it is used directly
            // as an adapter position, not looked up by orderNo.
            ixrotorGradeCode != -1 -> {
                // 1. 有年级：滚到年级位置，但不能超过最大 orderNo
                if (ixrotorGradeCode > maxOrderNo) {
                    // 滚到底部
                    holder.binding.rvCourse.scrollToPosition(list!!.size - 1)
                } else {
                    // 正常滚到年级
                    holder.binding.rvCourse.scrollToPosition(ixrotorGradeCode)
                }
            }
            // Reached only when ixrotorGradeCode is -1; collectInformationGrade is then used
            // directly as the adapter position.
            collectInformationGrade != -1 -> {
                // 2. 无年级，有收集信息年级：滚到收集年级
                holder.binding.rvCourse.scrollToPosition(collectInformationGrade)
            }
        }
    }

    private fun ItemSubjectAllCourseBinding.bindView() {
        if (!item.courseList.isNullOrEmpty()) {
            tvTitle.isVisible = true
            rvCourse.isVisible = true
            tvTitle.text = StringResources.getString(R.string.localizable_key_course_name_hsk)
            // The title is fixed, so every plate with the same plateType shares one saved scroll
            // state.
            cacheKey = StringUtils.toCacheKey(tvTitle.text.toString() + "-" + item.plateType)
            // Removes decorations left from earlier binds, so the spacing added below is not
            // applied twice.
            while (rvCourse.itemDecorationCount > 0) rvCourse.removeItemDecorationAt(0)
            rvCourse.setup(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), adapter)
            rvCourse.disableItemAnimation()
            rvCourse.addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtil.dpToPx(16),
                    DensityUtil.dpToPx(12),
                    DensityUtil.dpToPx(16),
                )
            )

            // Selection is applied before setList and skipped when selectPosition is null or -1.
            item.selectPosition?.takeIf { it != -1 }?.let { adapter.setSelectPosition(it) }
            adapter.setList(item.courseList)
            // A missing entry yields null through the nullable cast, and then nothing is restored.
            val state = CourseCache.CourseScrollStates.courseStates()[cacheKey] as Parcelable?
            state?.let { holder.binding.rvCourse.layoutManager?.onRestoreInstanceState(state) }
        } else {
            tvTitle.isVisible = false
            rvCourse.isVisible = false
        }
    }
}
