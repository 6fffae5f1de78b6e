/*
 * Backs a RecyclerView with a mixed list of items, picking a row type from each item's runtime
 * class. getItemViewType maps FileInfo to a file row, Long to a spacer and anything else to an
 * empty holder. onCreateViewHolder builds a holder for that type, and onBindViewHolder casts both
 * the holder and the item to match it. update swaps the whole list and redraws every row.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.FileInfo
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.teldara.subject.ui.viewholder.CourseFileHolder

class CourseFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "CourseFileAdapter"

        // 2000.. 为Item 实体ViewHolder类型
        const val TYPE_ITEM_DEFAULT = 2000
        const val TYPE_ITEM_FILE = 2001

        const val TYPE_ITEM_SPACE = 3001
    }

    /**
     * Passed to each CourseFileHolder in bind, along with the FileInfo it shows.
     */
    var onItemClickListener: ((View, Int, Any?) -> Unit)? = null

    private val dataList: ArrayList<Any> = arrayListOf()

    /**
     * Returns null for an index outside the list, such as -1 or getItemCount(), rather than
     * throwing.
     */
    fun getItem(position: Int): Any? {
        return if (position in dataList.indices) dataList[position] else null
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * For a list of [FileInfo, 24L, "x"], the types are 2001, 3001 and 2000.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is FileInfo -> TYPE_ITEM_FILE
            is Long -> TYPE_ITEM_SPACE
            else -> TYPE_ITEM_DEFAULT
        }
    }

    /**
     * Default rows get no binding, because their NormalEmptyHolder has nothing to fill.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM_FILE -> (holder as CourseFileHolder).bind(
                dataList[position] as FileInfo,
                onItemClickListener
            )

            // The Long item itself is the height handed to the spacer holder.
            TYPE_ITEM_SPACE -> (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_FILE -> CourseFileHolder.from(parent)
            TYPE_ITEM_SPACE -> NormalSpaceHolder.create(parent)
            else -> NormalEmptyHolder.create(parent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<Any>?) {
        dataList.clear()
        // A null or empty list leaves dataList cleared, so the RecyclerView shows no rows.
        if (data.isNullOrEmpty().not()) {
            dataList.addAll(data!!)
        }
        notifyDataSetChanged()
    }

}
