/*
 * Shows a mixed list in which FileInfo entries become file rows and Long entries become spacers
 * sized by that value; any other entry gets an empty holder. getItemViewType picks the row kind
 * from each entry's runtime type. onBindViewHolder repeats that choice to cast the holder and the
 * entry, so the two methods must stay in step. update replaces the whole list, and the click
 * listener reaches file rows when they bind.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.ui.viewholder.CourseFileHolder

class CourseFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()

    var onItemClickListener: ((view: View, position: Int, item: Any?) -> Unit)? = null

    /**
     * Returns null for a position outside 0 until items.size, such as -1 or items.size, where
     * items[position] would throw instead.
     */
    fun getItem(position: Int): Any? {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FileInfo -> TYPE_FILE
            is Long -> TYPE_SPACE
            else -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FILE -> CourseFileHolder.create(parent)
            TYPE_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_FILE -> {
                (holder as CourseFileHolder).bind(items[position] as FileInfo, onItemClickListener)
            }

            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(items[position] as Long)
            }

            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Any>?) {
        // Clearing before adding means a null or empty list leaves the adapter empty rather than
        // keeping the old rows.
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    companion object {

        const val TAG = "CourseFileAdapter"

        const val TYPE_UNKNOWN = 2000
        const val TYPE_FILE = 2001

        const val TYPE_SPACE = 3001
    }
}
