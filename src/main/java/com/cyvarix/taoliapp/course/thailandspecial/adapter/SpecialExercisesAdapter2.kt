/*
 * Builds list rows from mixed data: Time items become exercise rows, Long values become spacer
 * rows of that height, and anything else becomes an empty row. getItemViewType picks the type from
 * each element's class, and onCreateViewHolder and onBindViewHolder both switch on that same type,
 * so each holder is cast to the class that was created for it. update fills the list from Time
 * items only and redraws everything.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.SpecialExercisesHolder2
import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder

class SpecialExercisesAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "SpecialExercisesAdapter2"

        const val TYPE_DEFAULT = 1000

        const val TYPE_SPECIAL_EXERCISES = 1001

        const val TYPE_SPACE = 3001
    }

    private val dataList = arrayListOf<Any>()

    var onItemClickListener: ((View, Int, Time) -> Unit)? = null

    var onItemReportClickListener: ((View, Int, Time) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * For example, an element 24L maps to TYPE_SPACE, and binding then sets a spacer height of 24.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is Time -> {
                TYPE_SPECIAL_EXERCISES
            }

            is Long -> {
                TYPE_SPACE
            }

            else -> {
                TYPE_DEFAULT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the data at this position, so the cast matches the holder
        // created for that type.
        when (getItemViewType(position)) {
            TYPE_SPECIAL_EXERCISES -> {
                val specialExercisesHolder = holder as SpecialExercisesHolder2
                val item = dataList[position] as Time

                // Passes the total item count, not the position, to the holder.
                specialExercisesHolder.bind(item, onItemClickListener, onItemReportClickListener, dataList.size)
            }

            TYPE_SPACE -> {
                val normalSpaceHolder = holder as NormalSpaceHolder
                val item = dataList[position] as Long

                normalSpaceHolder.setSpaceHeight(item)
            }

            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SPECIAL_EXERCISES -> {
                SpecialExercisesHolder2.from(parent)
            }

            TYPE_SPACE -> {
                NormalSpaceHolder.create(parent)
            }
            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Time>?) {
        // A null or empty list leaves the adapter empty, and the whole list is redrawn.
        dataList.clear()

        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }

        notifyDataSetChanged()
    }
}
