/*
 * Shows the course schedule as a nested vertical list. One lazily created
 * CourseProductScheduleAdapter holds the entries. setListener, run from init, sends its item
 * clicks to onCourseScheduleItemClick with the position and the CourseProductTable at that
 * position. convert attaches that adapter to the row's RecyclerView, resets its spacing decoration
 * and replaces the list with the model's entries.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductScheduleAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductScheduleModel
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTable
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView

/**
 * 课程排课
 */
class CourseProductScheduleProvider(private val onCourseScheduleItemClick: (Int, CourseProductTable) -> Unit) : BaseItemProvider<Any>() {

    /**
     * The adapter belongs to the provider, so every bind shares it and each convert replaces its
     * whole list.
     */
    private val mAdapter by lazy { CourseProductScheduleAdapter() }

    init {
        // Setting the listener in init means it is set once, before any bind, and not again on
        // each convert.
        setListener()
    }

    private fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            onCourseScheduleItemClick.invoke(position, item)
        }
    }

    override val itemViewType: Int
        get() = 1009

    override val layoutId: Int
        get() = R.layout.item_course_product_schedule

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is CourseProductScheduleModel) return
        val rvCourseSchedule = helper.getView<RecyclerView>(R.id.rv_course_product_schedule)
        rvCourseSchedule.setupRecyclerView(LinearLayoutManager(context), mAdapter, false)
        // Old decorations are removed first so rebinding the same RecyclerView does not stack
        // spacing. Only the middle argument, 24dp, is not zero.
        rvCourseSchedule.removeAllItemDecorations()
        rvCourseSchedule.addItemDecoration(LinearSpacingItemDecoration(0.dpToPx(), 24.dpToPx(), 0.dpToPx()))
        mAdapter.setList(item.courseScheduleList)
    }
}
