/*
 * A plain RecyclerView adapter that owns its list of schedules and passes each item, the current
 * selectPosition and the click callback to a holder for display. update replaces the whole list
 * and redraws every row.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.bean.CourseSchedule
import com.cyvarix.taoliapp.ui.adapter.holder.CourseScheduleVideoHolder

class CourseScheduleVideoAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this backing list. Replace its contents through update, so that the change
     * is followed by a refresh.
     */
    val items: ArrayList<CourseSchedule> = ArrayList()

    var selectPosition = -1
    var onItemClickListener: ((view: View, position: Int, t: CourseSchedule) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Caps the step at the last index, so repeated calls stay on the last row. With no items it
     * returns -1. Rows are not refreshed here.
     */
    fun selectNextPosition(): Int {
        val itemSize = itemCount
        val nextIndex = selectPosition + 1
        selectPosition = (itemSize - 1).coerceAtMost(nextIndex)
        return selectPosition
    }

    fun getItem(position: Int): CourseSchedule {
        return items[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CourseScheduleVideoHolder
        // instances.
        holder as CourseScheduleVideoHolder
        val courseSchedule = getItem(position)
        holder.bind(courseSchedule, selectPosition, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseScheduleVideoHolder.create(parent)
    }

    /**
     * Skipping the notify call leaves the bound rows showing the previous selection.
     */
    fun setSelectPosition(selectPosition: Int, notifyDataSetChanged: Boolean = true) {
        this.selectPosition = selectPosition
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<CourseSchedule>) {
        items.clear()
        items.addAll(data)
        this.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "CourseScheduleVideoAdapter2"
    }


}
