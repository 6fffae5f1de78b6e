/*
 * Keeps its own copy of course schedule items and hands each one to CourseScheduleVideoHolder,
 * along with the selected index and the click callback, so each row decides for itself whether to
 * draw the highlight. update replaces the whole list and redraws every row. setSelectPosition and
 * autoIncrementSelectPosition move the selection, which starts at -1 so that no row is
 * highlighted.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldara.subject.bean.CourseSchedule
import com.teldara.subject.ui.adapter.holder.CourseScheduleVideoHolder

/**
 * 课程安排视频Adapter
 */
class CourseScheduleVideoAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: ((View, Int, CourseSchedule) -> Unit)? = null
    private val dataList = mutableListOf<CourseSchedule>()
    private var selectPosition = -1

    /**
     * Passing isNotify as false changes the selection without a redraw, so rows only show the new
     * highlight when they are next bound.
     */
    fun setSelectPosition(position: Int, isNotify: Boolean = true) {
        selectPosition = position
        if (isNotify) notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<CourseSchedule>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun autoIncrementSelectPosition(): Int {
        // Steps forward but stops at the last item and does not redraw. With 5 items, 4 stays 4
        // and -1 becomes 0. With an empty list the result is -1.
        selectPosition = (itemCount - 1).coerceAtMost(selectPosition + 1)
        return selectPosition
    }

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int): CourseSchedule {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseScheduleVideoHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as CourseScheduleVideoHolder
        val courseSchedule = getItem(position)
        viewHolder.bind(courseSchedule, selectPosition, onItemClickListener)
    }

    companion object {
        const val TAG = "CourseScheduleVideoAdapter2"
    }
}
