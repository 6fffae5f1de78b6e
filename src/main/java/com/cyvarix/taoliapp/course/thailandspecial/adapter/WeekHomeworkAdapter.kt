/*
 * Shows a week's homework items in a RecyclerView, choosing a view type from each item's runtime
 * class. update replaces the list, and getItemViewType maps each item to a type.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts both holder and item
 * back using the same type. The two click listeners are read at bind time and handed to each
 * homework holder.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WeekHomeworkHolder
import com.cyvarix.taoliapp.feat.domain.entity.WeekHomeworkBean
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder

class WeekHomeworkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "WeekHomeworkAdapter"
        const val TYPE_DEFAULT = 1000
        const val TYPE_HOMEWORK = 1001
        const val TYPE_SPACE = 3001
    }

    /**
     * Typed Any so one list can hold several kinds of item. The class of each entry decides its
     * view type.
     */
    private val dataList = arrayListOf<Any>()
    /**
     * Read when a row is bound, so a newly assigned listener reaches rows already on screen only
     * after they are bound again.
     */
    var onItemClickListener: ((View, Int, WeekHomeworkBean) -> Unit)? = null
    var onItemReportClickListener: ((View, Int, WeekHomeworkBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<WeekHomeworkBean>?) {
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A WeekHomeworkBean maps to TYPE_HOMEWORK, a Long to TYPE_SPACE and anything else to
     * TYPE_DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        if (item is WeekHomeworkBean) {
            return TYPE_HOMEWORK
        }
        return if (item is Long) {
            TYPE_SPACE
        } else {
            TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built the holder for this same type.
        when (getItemViewType(position)) {
            TYPE_HOMEWORK -> {
                (holder as WeekHomeworkHolder).bind(
                    item = dataList[position] as WeekHomeworkBean,
                    onItemClick = onItemClickListener,
                    onReportClick = onItemReportClickListener
                )
            }
            // A Long entry is the spacer height, passed straight to the space holder.
            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HOMEWORK -> {
                WeekHomeworkHolder.from(parent)
            }
            TYPE_SPACE -> {
                NormalSpaceHolder.create(parent)
            }
            else -> {
                // Unknown types get an empty holder, which binding leaves untouched.
                NormalEmptyHolder.create(parent)
            }
        }
    }
}
