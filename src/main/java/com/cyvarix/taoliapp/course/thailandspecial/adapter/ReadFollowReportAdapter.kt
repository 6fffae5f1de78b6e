/*
 * Shows subtitles in a RecyclerView, one ReadFollowReportHolder per row, and lets the host mark a
 * row's reference audio or user recording as selected by position. onBindViewHolder keeps
 * sparseArray mapping each bound position to its holder. The two update methods for holders use
 * that map with lastReadFollowReportHolder, so that before one row's state is set, the row changed
 * last has both of its states turned off.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.ReadFollowReportHolder
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle

class ReadFollowReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ReadFollowReportAdapter"
    }

    private val dataList = arrayListOf<Any>()
    private val sparseArray = SparseArray<ReadFollowReportHolder>()

    /**
     * The row last changed by updateVoiceHolder or updateUserVoiceHolder; both its states are
     * reset before another row is changed.
     */
    private var lastReadFollowReportHolder: ReadFollowReportHolder? = null

    var onVoiceItemClickListener: ((view: View, position: Int, data: Subtitle) -> Unit)? = null
    var onUserVoiceItemClickListener: ((view: View, position: Int, data: Subtitle) -> Unit)? = null

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReadFollowReportHolder
        val data = dataList[position] as Subtitle
        holder.bind(data, itemCount, onVoiceItemClickListener, onUserVoiceItemClickListener)
        // A recycled holder is keyed only under the position it is bound to now.
        val oldIndex = sparseArray.indexOfValue(holder)
        if (oldIndex >= 0) {
            sparseArray.removeAt(oldIndex)
        }
        sparseArray.put(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadFollowReportHolder.from(parent)
    }

    fun release() {
        // Turns off the row changed last before dropping the position map.
        lastReadFollowReportHolder?.updateVoiceState(false)
        lastReadFollowReportHolder?.updateUserVoiceState(false)
        sparseArray.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(results: List<Subtitle>?) {
        dataList.clear()
        // Null entries are dropped, so positions follow the non-null subtitles; a null or empty
        // list leaves no rows.
        if (!results.isNullOrEmpty()) {
            results.forEach { data ->
                data?.let { dataList.add(it) }
            }
        }
        notifyDataSetChanged()
    }

    fun updateUserVoiceHolder(position: Int, selected: Boolean) {
        // A position with no bound holder is ignored, and the row changed earlier stays as it was.
        val holder = sparseArray[position] ?: return
        lastReadFollowReportHolder?.updateVoiceState(false)
        lastReadFollowReportHolder?.updateUserVoiceState(false)
        holder.updateUserVoiceState(selected)
        lastReadFollowReportHolder = holder
    }

    fun updateVoiceHolder(position: Int, selected: Boolean) {
        val holder = sparseArray[position] ?: return
        lastReadFollowReportHolder?.updateVoiceState(false)
        lastReadFollowReportHolder?.updateUserVoiceState(false)
        holder.updateVoiceState(selected)
        lastReadFollowReportHolder = holder
    }
}
