/*
 * Shows a list of Subtitle items in ReadFollowReportHolder2 rows and lets the caller switch a
 * row's voice or user-voice playing state by its adapter position. Each bind records which holder
 * now sits at which position, and the update methods look up that holder, reset the previously
 * selected one and remember the new one, so only one row is marked at a time. update replaces the
 * data and redraws everything, and release turns off the last selection and forgets all positions.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.ReadFollowReportHolder2
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle

class ReadFollowReportAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "ReadFollowReportAdapter"
    }

    /**
     * 上一个选中的Item
     */
    private var lastReadFollowReportHolder: ReadFollowReportHolder2? = null

    private val dataList = arrayListOf<Any>()

    /**
     * Maps each adapter position to the holder currently bound there, and holds entries only for
     * positions bound since the last release.
     */
    private val sparseArray = SparseArray<ReadFollowReportHolder2>()

    var onUserVoiceItemClickListener: ((View, Int, Subtitle) -> Unit)? = null

    var onVoiceItemClickListener: ((View, Int, Subtitle) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val readFollowReportHolder = holder as ReadFollowReportHolder2

        // The cast relies on update storing only Subtitle items in dataList.
        val item = dataList[position] as Subtitle
        readFollowReportHolder.bind(
            position,
            item,
            itemCount,
            onVoiceItemClickListener,
            onUserVoiceItemClickListener
        )

        // A recycled holder is keyed only under the position it is bound to now.
        val oldIndex = sparseArray.indexOfValue(readFollowReportHolder)
        // For example, a holder bound at position 0 and later recycled to position 12 loses key 0
        // and gains key 12, so updateVoiceHolder(0) then finds nothing.
        if (oldIndex >= 0) {
            sparseArray.removeAt(oldIndex)
        }
        sparseArray.put(position, readFollowReportHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadFollowReportHolder2.from(parent)
    }

    /**
     * 释放资源
     */
    fun release() {
        // Both states are cleared because the last holder may have been marked by either update
        // method.
        lastReadFollowReportHolder?.updateVoiceState(false)
        lastReadFollowReportHolder?.updateUserVoiceState(false)

        sparseArray.clear()
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Subtitle>?) {
        dataList.clear()

        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if (item != null) {
                    dataList.add(item)
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * 刷新用户切片ViewHolder的状态
     */
    fun updateUserVoiceHolder(position: Int, isSelected: Boolean) {
        // An unbound position, such as one scrolled out of view, is ignored, and the previous
        // selection then stays as it was.
        sparseArray.get(position)?.let {
            lastReadFollowReportHolder?.updateVoiceState(false)
            lastReadFollowReportHolder?.updateUserVoiceState(false)

            it.updateUserVoiceState(isSelected)

            lastReadFollowReportHolder = it
        }
    }

    /**
     * 刷新切片ViewHolder的状态
     */
    fun updateVoiceHolder(position: Int, isSelected: Boolean) {
        sparseArray.get(position)?.let {
            lastReadFollowReportHolder?.updateVoiceState(false)
            lastReadFollowReportHolder?.updateUserVoiceState(false)

            // Sets only the voice state on the new holder; the user-voice state of the previous
            // holder was reset above.
            it.updateVoiceState(isSelected)

            lastReadFollowReportHolder = it
        }
    }
}
