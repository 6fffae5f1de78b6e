/*
 * Shows the exclusive practices of a single question type as a flat list headed by a spacer, using
 * the same practice-row holder as the sectioned adapter but no titles. update replaces the list
 * and addData appends another batch; both redraw the whole list.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.ui.adapter.holder.ExclusivePracticeViewHolder

class HSKExclusivePracticeTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val NORMAL = 1001
        const val EXCLUSIVE_PRACTICES = 1003
        const val SPACE = 1004

        private const val TAG = "HSKExclusivePracticeTypeAdapter"
    }


    private val dataList = arrayListOf<Any>()
    var itemClickListener: ((View, Int, ExclusivePractices?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun update(type: Int, practices: List<ExclusivePractices>?) {
        dataList.clear()
        if (practices != null && practices.isNotEmpty()) {
            // The leading spacer is a Long holding 16 dp converted to pixels. It is added only
            // when there is at least one practice, so a null or empty list shows nothing.
            dataList.add(dpToPx(16).toLong())
            for ((index, item) in practices.withIndex()) {
                item.index = index
                item.type = type
                dataList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(type: Int, practices: List<ExclusivePractices>?) {
        if (practices != null && practices.isNotEmpty()) {
            // The index restarts at 0 for each appended batch, and no spacer is added. For
            // example, update with 3 items then addData with 2 gives indices 0, 1, 2, 0, 1 after
            // the spacer.
            for ((index, item) in practices.withIndex()) {
                item.index = index
                item.type = type
                dataList.add(item)
            }
        }
        // Redraws even when nothing was appended.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when {
            // Same classification as the sectioned adapter but without titles: a Long is the
            // spacer, and anything else is NORMAL and gets an empty holder.
            data is ExclusivePractices -> EXCLUSIVE_PRACTICES
            data is Long -> SPACE
            else -> NORMAL
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            EXCLUSIVE_PRACTICES -> {
                val holder1 = holder as ExclusivePracticeViewHolder
                val data = dataList[position]
                holder1.bind(data as ExclusivePractices, itemClickListener)
            }
            SPACE -> {
                val holder1 = holder as NormalSpaceHolder
                val data = dataList[position]
                holder1.setSpaceHeight(data as Long)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            EXCLUSIVE_PRACTICES -> {
                ExclusivePracticeViewHolder.from(parent)
            }
            SPACE -> {
                NormalSpaceHolder.create(parent)
            }
            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }
}
